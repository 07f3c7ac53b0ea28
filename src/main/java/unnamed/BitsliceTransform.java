/*
 * Evaluates a fixed bitsliced boolean circuit over the numbered words of a CipherState that the
 * constructor receives and keeps. processBlock reads those words, combines them using only AND,
 * AND-NOT, OR and XOR, and writes the results back into the same object, so callers see the effect
 * only through that shared state. There are no shifts or rotations, so bit i of every result
 * depends only on bit i of the inputs, and all bit positions are computed independently and in
 * step. Many words are updated by XOR-ing a new value into their previous content, and others are
 * reused as scratch, so the order of the statements fixes which value each read sees.
 */
package unnamed;

/**
 * Holds nothing but the CipherState reference, so every effect of processBlock is a change to that
 * object; two transforms built on one CipherState act on the same words, and nothing here
 * synchronizes access to them.
 */
final class BitsliceTransform implements BlockTransform {
    /**
     * Final, so it is assigned once in the constructor; only the reference is kept, so changes
     * made through it are visible to every other holder of the same CipherState.
     */
    private final CipherState state;

    /**
     * Stores the argument without checking it; a null state is accepted here and the first
     * processBlock call then throws NullPointerException when it reads a word.
     */
    BitsliceTransform(CipherState state) {
        this.state = state;
    }

    /**
     * Runs the whole circuit as one straight sequence of assignments with no branches or loops, so
     * the set of words it writes is the same on every call. Each statement overwrites one field,
     * and fields serve first as inputs and later as scratch, so moving a statement across the last
     * read of the word it overwrites changes the results. Because results are XOR-ed into earlier
     * field contents, the outcome depends on what the state held before the call, including
     * whatever an earlier call left there.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // Bitsliced boolean circuit over the shared state words; the two buffers are not read or written here.
        state.w83 = state.w81 ^ state.w83; state.w83 = state.w164 & ~state.w83; state.w83 = state.w140 ^ state.w83; state.w31 = state.w83 ^ state.w31; state.w83 = state.w15 | state.w31;
        // w81 and w140 were read in the fold into w31 above with the values they had on entry and
        // are replaced only now, so these assignments must stay after that fold. Per bit, w140 is
        // w63 OR w31, w81 their AND and w155 their XOR: with w63 = 1 and w31 = 0 that gives w140 =
        // 1, w81 = 0, w155 = 1, and w18 = w39 AND w81 = 0.
        state.w140 = state.w63 | state.w31; state.w81 = state.w31 & state.w63; state.w18 = state.w39 & state.w81; state.w155 = state.w63 ^ state.w31; state.w153 = state.w39 & ~state.w155;
        // w48 ends as w155 AND NOT w39, because XOR-ing w155 with its own intersection with w39
        // clears exactly the shared bits: w155 = 1, w39 = 1 gives 0, and w39 = 0 gives 1. w153,
        // w48, w160 and w95 stay untouched until the step that runs once w55 is updated.
        state.w153 = state.w140 ^ state.w153; state.w48 = state.w39 & state.w155; state.w48 = state.w155 ^ state.w48; state.w160 = state.w39 & ~state.w155; state.w95 = state.w155 ^ state.w39;
        // w178 must read w140 (w63 OR w31) before w140 is reassigned to w81 XOR (w39 AND w31),
        // which equals w31 AND (w63 XOR w39); with w31 = 1, w63 = 1, w39 = 0 both forms give 1.
        state.w58 = state.w39 & ~state.w31; state.w178 = state.w39 & state.w31; state.w178 = state.w140 ^ state.w178; state.w140 = state.w39 & state.w31; state.w140 = state.w81 ^ state.w140;
        // w81 is reused for w31 AND w15, and that value is kept until the new w7 exists, where w81
        // becomes w7 AND NOT this value.
        state.w81 = state.w31 & state.w15; state.w179 = state.w63 & ~state.w31; state.w180 = state.w39 & ~state.w179; state.w181 = state.w179 | state.w31; state.w182 = state.w39 & state.w181;
        // w147 is folded with its entry value rather than overwritten. w181 is then narrowed by
        // w39 and flipped by w155, which still holds w63 XOR w31 because w155 is reassigned only
        // on the next line.
        state.w182 = state.w179 ^ state.w182; state.w147 = state.w181 ^ state.w147; state.w181 = state.w39 & state.w181; state.w181 = state.w155 ^ state.w181; state.w179 = state.w39 & ~state.w179;
        // w185 = w31 AND NOT (w31 AND NOT w63) reduces to w31 AND w63: w31 = 1, w63 = 0 gives w184
        // = 1 and w185 = 0, while w31 = 1, w63 = 1 gives w184 = 0 and w185 = 1.
        state.w155 = state.w39 & state.w31; state.w155 = state.w63 ^ state.w155; state.w183 = state.w39 & ~state.w31; state.w184 = state.w31 & ~state.w63; state.w185 = state.w31 & ~state.w184;
        // w180 and w85 must both take w185 while it still holds w31 AND w63; the next assignment
        // turns w185 into w184 XOR (w39 AND NOT w184), which equals w184 OR w39.
        state.w180 = state.w185 ^ state.w180; state.w85 = state.w185 ^ state.w85; state.w185 = state.w39 & ~state.w184; state.w185 = state.w184 ^ state.w185; state.w183 = state.w184 ^ state.w183;
        // w145 is folded with w24 as it stands on entry, since w24 is updated only much further
        // down. w188 then alternates AND and XOR steps with w149, w62, w40 and w170.
        state.w186 = state.w39 & ~state.w184; state.w186 = state.w31 ^ state.w186; state.w187 = state.w184 ^ state.w39; state.w145 = state.w24 ^ state.w145; state.w188 = state.w145 & state.w149;
        // The w188 result reaches two stored words in a fixed order: w107 takes w188 XOR its entry
        // value, then w37 takes that updated w107 XOR its own entry value, so w37 also depends on
        // the old w107. w40 is read here with its entry value; it is replaced near the end.
        state.w188 = state.w62 ^ state.w188; state.w188 = state.w40 & ~state.w188; state.w188 = state.w170 ^ state.w188; state.w107 = state.w188 ^ state.w107; state.w37 = state.w107 ^ state.w37;
        // w120 is masked by w32 as it stands on entry, before w32 is updated from the w23 steps
        // further down; w25 is folded with w145, which already carries w24.
        state.w120 = state.w145 ^ state.w120; state.w120 = state.w40 & ~state.w120; state.w120 = state.w77 ^ state.w120; state.w120 = state.w120 & ~state.w32; state.w25 = state.w145 ^ state.w25;
        // w89 receives the w120 chain and is read by many later steps as an AND or AND NOT mask.
        // w0 is cleared wherever the entry value of w129 is set; w129 is updated further down, so
        // this step has to stay ahead of that update.
        state.w103 = state.w25 ^ state.w103; state.w120 = state.w103 ^ state.w120; state.w89 = state.w120 ^ state.w89; state.w0 = state.w0 & ~state.w129; state.w169 = state.w0 ^ state.w169;
        // After w42 is updated, w109 is reused for w152 XOR w42, a different value from the one it
        // held a moment before; that earlier value is not needed once it has been folded into w42.
        state.w109 = state.w169 ^ state.w109; state.w109 = state.w75 & ~state.w109; state.w109 = state.w16 ^ state.w109; state.w42 = state.w109 ^ state.w42; state.w109 = state.w152 ^ state.w42;
        // Up to the update of w161, many words are built in the same shape: w42 ANDed with a word
        // or its complement, XOR-ed with another, then ANDed with w26 or its complement. w26 and
        // w124 are read with their entry values throughout, since both are replaced only further
        // down.
        state.w80 = state.w42 & ~state.w80; state.w141 = state.w42 & state.w141; state.w141 = state.w151 ^ state.w141; state.w141 = state.w26 & ~state.w141; state.w151 = state.w42 & ~state.w34;
        state.w151 = state.w13 ^ state.w151; state.w151 = state.w26 & state.w151; state.w13 = state.w42 & state.w50; state.w13 = state.w59 ^ state.w13; state.w144 = state.w42 & state.w144; state.w144 = state.w26 & state.w144;
        // w144 and similar words are ORed with w124, so in any bit where w124 is 1 they are forced
        // to 1 regardless of w42 and w26.
        state.w144 = state.w80 ^ state.w144; state.w144 = state.w124 | state.w144; state.w78 = state.w42 & state.w78; state.w78 = state.w138 ^ state.w78; state.w27 = state.w42 & state.w27; state.w27 = state.w26 & ~state.w27;
        state.w165 = state.w42 & ~state.w165; state.w165 = state.w152 ^ state.w165; state.w165 = state.w26 & ~state.w165; state.w165 = state.w78 ^ state.w165; state.w165 = state.w124 | state.w165;
        // w7 is updated by XOR-ing in the combined w141 and w165 chains; its entry value is read
        // only here, and every later use of w7 sees the new one.
        state.w52 = state.w42 & ~state.w52; state.w52 = state.w137 ^ state.w52; state.w141 = state.w52 ^ state.w141; state.w165 = state.w141 ^ state.w165; state.w7 = state.w165 ^ state.w7;
        // With the new w7 and w37, w165 and w52 both equal w7 AND NOT w37 (w52 is (w37 OR w7) AND
        // NOT w37), w137 is their AND and w78 is w37 AND NOT w7: for w7 = 1, w37 = 0 that gives
        // w165 = 1, w141 = 1, w52 = 1, w137 = 0, w78 = 0. w81 here still holds w31 AND w15.
        state.w81 = state.w7 & ~state.w81; state.w165 = state.w7 & ~state.w37; state.w141 = state.w37 | state.w7; state.w52 = state.w141 & ~state.w37; state.w137 = state.w7 & state.w37;
        state.w78 = state.w37 & ~state.w7; state.w79 = state.w42 & state.w79; state.w79 = state.w106 ^ state.w79; state.w151 = state.w79 ^ state.w151; state.w151 = state.w124 | state.w151;
        state.w110 = state.w42 & ~state.w110; state.w110 = state.w116 ^ state.w110; state.w110 = state.w26 & state.w110; state.w110 = state.w13 ^ state.w110; state.w151 = state.w110 ^ state.w151;
        // w47 is updated, then w85, which holds its entry value folded with w31 AND w63, is
        // replaced by w47 AND NOT that value.
        state.w47 = state.w151 ^ state.w47; state.w85 = state.w47 & ~state.w85; state.w166 = state.w42 & state.w166; state.w166 = state.w35 ^ state.w166; state.w166 = state.w26 & state.w166;
        state.w166 = state.w109 ^ state.w166; state.w142 = state.w42 & ~state.w142; state.w142 = state.w118 ^ state.w142; state.w73 = state.w42 & ~state.w73; state.w73 = state.w69 ^ state.w73;
        // Unlike the OR steps above, w73 is masked by AND NOT w124 before the XOR with w166, so a
        // 1 in w124 clears that part instead of forcing it; the result is folded into w161.
        state.w73 = state.w26 & ~state.w73; state.w73 = state.w142 ^ state.w73; state.w73 = state.w73 & ~state.w124; state.w73 = state.w166 ^ state.w73; state.w161 = state.w73 ^ state.w161;
        // w73 is reused at once for w161 OR w134 and is kept unchanged until the w117 steps
        // combine it again. w3 reads its entry value here before being reassigned.
        state.w73 = state.w161 | state.w134; state.w3 = state.w3 & ~state.w42; state.w3 = state.w138 ^ state.w3; state.w27 = state.w3 ^ state.w27; state.w144 = state.w27 ^ state.w144;
        // w21 is updated and then left untouched until it is ANDed with the complement of w29 far
        // below; w19 and w128 follow the AND-NOT-then-XOR shape before w38 is updated from w128.
        state.w21 = state.w144 ^ state.w21; state.w19 = state.w19 & ~state.w0; state.w19 = state.w117 & ~state.w19; state.w19 = state.w131 ^ state.w19; state.w128 = state.w19 ^ state.w128;
        // w19 and the new w128 come from the same masked w128: w19 = w128 AND NOT w54 and w128
        // becomes w54 OR w128, so w54 = 1 gives w19 = 0 and w128 = 1 whatever w128 was. w54, w76,
        // w30 and w56 are read in this w38 block with their entry values and are updated only
        // further down.
        state.w38 = state.w128 ^ state.w38; state.w128 = state.w38 & ~state.w66; state.w128 = state.w43 ^ state.w128; state.w19 = state.w128 & ~state.w54; state.w128 = state.w54 | state.w128;
        state.w131 = state.w157 ^ state.w38; state.w144 = state.w131 & ~state.w54; state.w111 = state.w131 ^ state.w111; state.w27 = state.w125 ^ state.w38; state.w27 = state.w27 & ~state.w54;
        // w88 here, and later w143, w90, w150 and w57, use the shape x = y XOR (x OR w38), which
        // sets x to 1 wherever w38 is 1 before flipping it by y.
        state.w3 = state.w38 & state.w164; state.w3 = state.w43 ^ state.w3; state.w88 = state.w88 | state.w38; state.w88 = state.w17 ^ state.w88; state.w143 = state.w38 | state.w143;
        // w104 is reused twice in a row: first to fold w57 XOR w38 into w100, then for w38 AND NOT
        // w164, which is XOR-ed with w157 on the next line.
        state.w143 = state.w104 ^ state.w143; state.w143 = state.w132 | state.w143; state.w104 = state.w57 ^ state.w38; state.w100 = state.w104 ^ state.w100; state.w104 = state.w38 & ~state.w164;
        state.w104 = state.w157 ^ state.w104; state.w90 = state.w90 | state.w38; state.w90 = state.w96 ^ state.w90; state.w17 = state.w68 | state.w38; state.w17 = state.w132 | state.w17;
        state.w138 = state.w38 & state.w43; state.w166 = state.w138 & ~state.w54; state.w142 = state.w38 & state.w30; state.w142 = state.w30 ^ state.w142; state.w144 = state.w142 ^ state.w144;
        // w142 is reused as scratch several times in this block; each assignment that starts from
        // w38 begins a new value, after the previous one has been XOR-ed into w144 or w19.
        state.w142 = state.w38 & ~state.w91; state.w142 = state.w43 ^ state.w142; state.w19 = state.w142 ^ state.w19; state.w19 = state.w76 | state.w19; state.w146 = state.w38 & state.w146;
        state.w146 = state.w126 ^ state.w146; state.w142 = state.w133 & ~state.w38; state.w142 = state.w92 ^ state.w142; state.w142 = state.w142 & ~state.w132; state.w142 = state.w113 ^ state.w142;
        // w112 is folded with the long w142 chain and later serves as a mask in the w117 and w115
        // steps; right after, w142 restarts as w38 AND w30 AND NOT w54.
        state.w142 = state.w56 & ~state.w142; state.w142 = state.w100 ^ state.w142; state.w112 = state.w142 ^ state.w112; state.w142 = state.w38 & state.w30; state.w142 = state.w142 & ~state.w54;
        state.w100 = state.w38 & ~state.w30; state.w100 = state.w43 ^ state.w100; state.w100 = state.w100 & ~state.w54; state.w100 = state.w104 ^ state.w100; state.w100 = state.w100 & ~state.w76;
        // w100 is ORed with w46 as its last step here, so any bit set in w46 sets w100 before the
        // later XOR with w19.
        state.w100 = state.w3 ^ state.w100; state.w100 = state.w46 | state.w100; state.w3 = state.w38 & state.w126; state.w17 = state.w3 ^ state.w17; state.w17 = state.w56 & state.w17;
        state.w3 = state.w38 & ~state.w164; state.w3 = state.w139 ^ state.w3; state.w104 = state.w54 | state.w3; state.w142 = state.w3 ^ state.w142; state.w150 = state.w150 | state.w38;
        state.w150 = state.w87 ^ state.w150; state.w150 = state.w150 & ~state.w132; state.w150 = state.w88 ^ state.w150; state.w88 = state.w38 & state.w164; state.w88 = state.w139 ^ state.w88;
        // w27 is also ORed with w46, so w46 = 1 forces it to 1 here; it is XOR-ed with w128 before
        // w61 is updated.
        state.w27 = state.w88 ^ state.w27; state.w27 = state.w76 | state.w27; state.w27 = state.w144 ^ state.w27; state.w27 = state.w27 | state.w46; state.w144 = state.w38 & state.w157;
        state.w144 = state.w139 ^ state.w144; state.w65 = state.w38 & state.w65; state.w65 = state.w70 ^ state.w65; state.w143 = state.w65 ^ state.w143; state.w65 = state.w38 & ~state.w139;
        state.w65 = state.w157 ^ state.w65; state.w148 = state.w65 ^ state.w148; state.w166 = state.w65 ^ state.w166; state.w166 = state.w166 & ~state.w76; state.w57 = state.w57 | state.w38;
        state.w57 = state.w70 ^ state.w57; state.w57 = state.w132 | state.w57; state.w57 = state.w90 ^ state.w57; state.w57 = state.w56 & state.w57; state.w57 = state.w143 ^ state.w57;
        // w51 is updated, then w57 restarts from w38 AND w30 and reads w91 before w91 itself is
        // overwritten, so the entry value of w91 is last seen here.
        state.w51 = state.w57 ^ state.w51; state.w57 = state.w38 & state.w30; state.w57 = state.w91 ^ state.w57; state.w91 = state.w54 & ~state.w57; state.w91 = state.w65 ^ state.w91;
        state.w91 = state.w91 & ~state.w76; state.w91 = state.w142 ^ state.w91; state.w91 = state.w46 | state.w91; state.w57 = state.w54 | state.w57; state.w57 = state.w138 ^ state.w57;
        // w57 ends masked by AND NOT w46, the opposite of w100 and w27, which were ORed with w46.
        state.w57 = state.w76 | state.w57; state.w57 = state.w148 ^ state.w57; state.w57 = state.w57 & ~state.w46; state.w148 = state.w38 & ~state.w66;
        // w9 is folded with the combination of w19, w100 and w148; w100 is then reused as w9 XOR
        // w134, an input to the w63 and w89 steps that follow.
        state.w148 = state.w54 | state.w148; state.w148 = state.w144 ^ state.w148; state.w19 = state.w148 ^ state.w19; state.w100 = state.w19 ^ state.w100; state.w9 = state.w100 ^ state.w9; state.w100 = state.w9 ^ state.w134;
        // w148 and w138 receive the same value, w134 AND NOT w9, and both stay unchanged until the
        // w115 steps near the end read them; w144 is w148 restricted to w63.
        state.w19 = state.w100 & ~state.w63; state.w148 = state.w134 & ~state.w9; state.w144 = state.w148 & state.w63; state.w138 = state.w134 & ~state.w9; state.w142 = state.w134 & state.w9;
        // w142 = w9 XOR (w134 AND w9) reduces to w9 AND NOT w134: w9 = 1 gives 1 when w134 = 0 and
        // 0 when w134 = 1. w19 then becomes w89 AND NOT w19.
        state.w142 = state.w9 ^ state.w142; state.w19 = state.w142 ^ state.w19; state.w19 = state.w89 & ~state.w19; state.w133 = state.w38 & ~state.w133; state.w133 = state.w126 ^ state.w133;
        state.w133 = state.w132 | state.w133; state.w133 = state.w146 ^ state.w133; state.w133 = state.w56 & ~state.w133; state.w133 = state.w150 ^ state.w133; state.w55 = state.w133 ^ state.w55;
        // The words prepared from w31, w63 and w39 right after w31 was updated have stayed
        // untouched since then and are consumed here with the new w55, masked by w47 and w89; w86,
        // w10, w124 and w187 take the results.
        state.w140 = state.w140 & state.w55; state.w140 = state.w153 ^ state.w140; state.w140 = state.w47 & ~state.w140; state.w179 = state.w55 | state.w179; state.w179 = state.w153 ^ state.w179;
        state.w85 = state.w179 ^ state.w85; state.w58 = state.w58 & ~state.w55; state.w58 = state.w147 ^ state.w58; state.w58 = state.w47 & state.w58; state.w179 = state.w180 & state.w55;
        // w140 becomes w89 AND NOT w140 before the XOR with w85, so in bits where w89 is 0 that
        // part drops out and w86 receives only w85.
        state.w179 = state.w160 ^ state.w179; state.w140 = state.w179 ^ state.w140; state.w140 = state.w89 & ~state.w140; state.w140 = state.w85 ^ state.w140; state.w86 = state.w140 ^ state.w86;
        state.w140 = state.w55 & state.w147; state.w140 = state.w63 ^ state.w140; state.w187 = state.w55 & ~state.w187; state.w187 = state.w8 ^ state.w187; state.w187 = state.w47 & ~state.w187;
        state.w184 = state.w184 & state.w55; state.w184 = state.w182 ^ state.w184; state.w184 = state.w47 & ~state.w184; state.w184 = state.w140 ^ state.w184; state.w140 = state.w183 & state.w55;
        state.w140 = state.w185 ^ state.w140; state.w140 = state.w47 & state.w140; state.w185 = state.w55 | state.w63; state.w185 = state.w95 ^ state.w185; state.w182 = state.w55 & ~state.w95;
        state.w182 = state.w155 ^ state.w182; state.w182 = state.w47 & state.w182; state.w182 = state.w185 ^ state.w182; state.w186 = state.w186 & ~state.w55; state.w186 = state.w147 ^ state.w186;
        state.w180 = state.w55 & ~state.w180; state.w180 = state.w63 ^ state.w180; state.w187 = state.w180 ^ state.w187; state.w187 = state.w89 & ~state.w187; state.w187 = state.w182 ^ state.w187;
        // w187 is flipped by w56 as it stands on entry; w56 is overwritten once the w117 steps
        // begin, so this XOR has to come before them.
        state.w187 = state.w187 ^ state.w56; state.w178 = state.w55 & ~state.w178; state.w178 = state.w95 ^ state.w178; state.w58 = state.w178 ^ state.w58; state.w18 = state.w18 & state.w55;
        state.w18 = state.w48 ^ state.w18; state.w140 = state.w18 ^ state.w140; state.w140 = state.w89 & ~state.w140; state.w140 = state.w184 ^ state.w140; state.w10 = state.w140 ^ state.w10;
        state.w183 = state.w183 & state.w55; state.w183 = state.w181 ^ state.w183; state.w183 = state.w47 & ~state.w183; state.w183 = state.w186 ^ state.w183; state.w183 = state.w89 & state.w183;
        // w124 is updated here, so every read of w124 above saw its entry value and every read
        // below sees the new one.
        state.w183 = state.w58 ^ state.w183; state.w124 = state.w183 ^ state.w124; state.w96 = state.w38 & ~state.w96; state.w96 = state.w68 ^ state.w96; state.w96 = state.w96 & ~state.w132;
        state.w68 = state.w38 & ~state.w30; state.w68 = state.w139 ^ state.w68; state.w68 = state.w68 & state.w54; state.w68 = state.w131 ^ state.w68; state.w131 = state.w38 & ~state.w164;
        // w129 is updated; the earlier clearing of w0 used its entry value, while the w117 steps
        // further down read this new value.
        state.w131 = state.w125 ^ state.w131; state.w104 = state.w131 ^ state.w104; state.w166 = state.w104 ^ state.w166; state.w57 = state.w166 ^ state.w57; state.w129 = state.w57 ^ state.w129;
        state.w125 = state.w38 & state.w125; state.w125 = state.w30 ^ state.w125; state.w125 = state.w54 | state.w125; state.w125 = state.w3 ^ state.w125; state.w125 = state.w125 & ~state.w76;
        // w121 is folded with the w91 and w125 chain, and w91 and w125 are then reassigned from
        // the new w121 with w33 and w154.
        state.w125 = state.w68 ^ state.w125; state.w91 = state.w125 ^ state.w91; state.w121 = state.w91 ^ state.w121; state.w91 = state.w121 | state.w33; state.w125 = state.w154 & ~state.w121;
        state.w66 = state.w38 & ~state.w66; state.w66 = state.w127 ^ state.w66; state.w128 = state.w66 ^ state.w128; state.w128 = state.w76 | state.w128; state.w128 = state.w111 ^ state.w128;
        // w61 is updated, and the next lines build its combinations with w7, w37, w137, w78, w31
        // and w15, kept in their words until the w29 and w23 steps read them.
        state.w27 = state.w128 ^ state.w27; state.w61 = state.w27 ^ state.w61; state.w27 = state.w61 & ~state.w7; state.w128 = state.w61 & state.w7; state.w128 = state.w37 ^ state.w128;
        state.w111 = state.w61 & state.w137; state.w66 = state.w61 & state.w7; state.w66 = state.w141 ^ state.w66; state.w127 = state.w31 & ~state.w61; state.w68 = state.w61 & ~state.w15;
        state.w3 = state.w61 & state.w78; state.w3 = state.w137 ^ state.w3; state.w57 = state.w61 & ~state.w7; state.w57 = state.w137 ^ state.w57; state.w166 = state.w61 & ~state.w37;
        // w139 = (w61 OR w31) AND NOT w31 reduces to w61 AND NOT w31, and w183 is w15 OR w61 OR
        // w31; for w61 = 1, w31 = 1 that gives w131 = 1 and w139 = 0.
        state.w166 = state.w141 ^ state.w166; state.w104 = state.w52 ^ state.w61; state.w131 = state.w61 | state.w31; state.w139 = state.w131 & ~state.w31; state.w183 = state.w15 | state.w131;
        // w181 = w31 AND NOT (w61 AND w31) is w31 AND NOT w61, which w140 and w184 then split by
        // w15.
        state.w58 = state.w131 & ~state.w15; state.w186 = state.w61 & state.w31; state.w181 = state.w31 & ~state.w186; state.w140 = state.w181 & ~state.w15; state.w184 = state.w15 | state.w181;
        state.w18 = state.w141 ^ state.w61; state.w48 = state.w61 & state.w7; state.w178 = state.w61 ^ state.w31; state.w95 = state.w61 & ~state.w137; state.w95 = state.w7 ^ state.w95;
        state.w52 = state.w61 & ~state.w52; state.w52 = state.w37 ^ state.w52; state.w182 = state.w61 & state.w78; state.w182 = state.w7 ^ state.w182; state.w180 = state.w61 & ~state.w31;
        state.w180 = state.w180 & ~state.w15; state.w147 = state.w61 & state.w165; state.w147 = state.w137 ^ state.w147; state.w185 = state.w61 & state.w7; state.w185 = state.w137 ^ state.w185;
        // w29 is updated; its complement and AND with the w61 words, together with w53 and w45,
        // then build w2, w159, w4 and w22 in turn.
        state.w137 = state.w38 & ~state.w30; state.w137 = state.w113 ^ state.w137; state.w96 = state.w137 ^ state.w96; state.w17 = state.w96 ^ state.w17; state.w29 = state.w17 ^ state.w29;
        // w17 is the w128 chain flipped by w29 AND NOT w7, while w182 and w18 take a word, clear
        // it where w29 is 1, and XOR it with another.
        state.w17 = state.w29 & ~state.w7; state.w17 = state.w128 ^ state.w17; state.w182 = state.w182 & ~state.w29; state.w182 = state.w18 ^ state.w182; state.w18 = state.w111 & ~state.w29;
        state.w18 = state.w37 ^ state.w18; state.w18 = state.w18 & ~state.w53; state.w147 = state.w147 & ~state.w29; state.w147 = state.w48 ^ state.w147; state.w141 = state.w141 | state.w29;
        state.w141 = state.w66 ^ state.w141; state.w141 = state.w141 & ~state.w53; state.w66 = state.w185 & ~state.w29; state.w66 = state.w78 ^ state.w66; state.w66 = state.w66 & ~state.w53;
        state.w78 = state.w165 & ~state.w29; state.w78 = state.w185 ^ state.w78; state.w78 = state.w78 & ~state.w53; state.w78 = state.w147 ^ state.w78; state.w78 = state.w45 & ~state.w78;
        state.w147 = state.w29 & ~state.w7; state.w147 = state.w165 ^ state.w147; state.w165 = state.w3 & ~state.w29; state.w165 = state.w52 ^ state.w165; state.w66 = state.w165 ^ state.w66;
        state.w66 = state.w45 & ~state.w66; state.w165 = state.w21 & ~state.w29; state.w52 = state.w29 | state.w104; state.w52 = state.w52 & ~state.w53; state.w166 = state.w166 | state.w29;
        state.w166 = state.w57 ^ state.w166; state.w166 = state.w53 | state.w166; state.w166 = state.w17 ^ state.w166; state.w78 = state.w166 ^ state.w78; state.w2 = state.w78 ^ state.w2;
        state.w78 = state.w29 & state.w27; state.w78 = state.w78 & ~state.w53; state.w78 = state.w147 ^ state.w78; state.w78 = state.w45 & ~state.w78; state.w147 = state.w95 & ~state.w29;
        state.w147 = state.w128 ^ state.w147; state.w52 = state.w147 ^ state.w52; state.w66 = state.w52 ^ state.w66; state.w159 = state.w66 ^ state.w159; state.w111 = state.w29 & ~state.w111;
        state.w111 = state.w95 ^ state.w111; state.w18 = state.w111 ^ state.w18; state.w104 = state.w29 & ~state.w104; state.w104 = state.w128 ^ state.w104; state.w141 = state.w104 ^ state.w141;
        state.w141 = state.w45 & ~state.w141; state.w141 = state.w18 ^ state.w141; state.w4 = state.w141 ^ state.w4; state.w27 = state.w29 & state.w27; state.w27 = state.w3 ^ state.w27;
        state.w27 = state.w53 | state.w27; state.w27 = state.w182 ^ state.w27; state.w78 = state.w27 ^ state.w78; state.w22 = state.w78 ^ state.w22; state.w78 = state.w187 | state.w22;
        // w22 was just updated, and these are its two-input combinations with w187: OR, XOR, w187
        // AND NOT w22, w22 AND NOT w187 and AND. w3 = (w187 AND NOT w22) OR w22 is w187 OR w22,
        // and w18 works out to w22 AND w187 like w104. For w187 = 1, w22 = 0: w78 = 1, w27 = 1,
        // w182 = 1, w141 = 0, w18 = 0.
        state.w27 = state.w187 ^ state.w22; state.w182 = state.w187 & ~state.w22; state.w3 = state.w182 | state.w22; state.w141 = state.w22 & ~state.w187; state.w18 = state.w22 & ~state.w141;
        // w114 reads w117 as it stands on entry, since w117 is replaced only after the w44 steps;
        // this is also the last read of the w0 computed near the top.
        state.w104 = state.w22 & state.w187; state.w71 = state.w0 ^ state.w71; state.w114 = state.w71 ^ state.w114; state.w114 = state.w117 & ~state.w114; state.w114 = state.w94 ^ state.w114;
        // w44 is updated, then masked against w132 and w122; w114 and w102 receive the same value,
        // w44 AND NOT w132 AND NOT w122, and are then changed separately.
        state.w102 = state.w114 ^ state.w102; state.w44 = state.w102 ^ state.w44; state.w102 = state.w44 & ~state.w132; state.w114 = state.w102 & ~state.w122; state.w102 = state.w102 & ~state.w122;
        // w71 = w94 XOR (w122 OR w94) reduces to w122 AND NOT w94: with w44 = 0, w132 = 0 and w122
        // = 1, w94 = 0 and w71 = 1, which w82 then takes.
        state.w94 = state.w132 | state.w44; state.w71 = state.w122 | state.w94; state.w71 = state.w94 ^ state.w71; state.w82 = state.w71 ^ state.w82; state.w82 = state.w36 | state.w82;
        state.w71 = state.w94 & ~state.w132; state.w71 = state.w122 | state.w71; state.w102 = state.w94 ^ state.w102; state.w102 = state.w56 & ~state.w102; state.w102 = state.w132 ^ state.w102;
        state.w162 = state.w102 ^ state.w162; state.w162 = state.w108 | state.w162; state.w102 = state.w132 & ~state.w44; state.w99 = state.w102 ^ state.w99; state.w99 = state.w56 & state.w99;
        state.w82 = state.w99 ^ state.w82; state.w82 = state.w82 & ~state.w108; state.w99 = state.w102 & ~state.w122; state.w99 = state.w99 & ~state.w56; state.w99 = state.w36 | state.w99;
        // w102 is repurposed as w44 XOR w132, read by the rest of these steps and by the later
        // w122 update.
        state.w102 = state.w102 & ~state.w122; state.w102 = state.w94 ^ state.w102; state.w101 = state.w102 ^ state.w101; state.w101 = state.w36 | state.w101; state.w102 = state.w44 ^ state.w132;
        // w0 is overwritten without reading its old value; its earlier value was last read just
        // before these w44 steps.
        state.w0 = state.w122 | state.w102; state.w0 = state.w94 ^ state.w0; state.w128 = state.w56 & ~state.w0; state.w114 = state.w102 ^ state.w114; state.w114 = state.w56 | state.w114;
        state.w111 = state.w44 & state.w132; state.w72 = state.w111 ^ state.w72; state.w72 = state.w36 | state.w72; state.w95 = state.w111 & ~state.w122; state.w95 = state.w94 ^ state.w95;
        state.w95 = state.w36 | state.w95; state.w66 = state.w122 | state.w111; state.w66 = state.w111 ^ state.w66; state.w163 = state.w66 ^ state.w163; state.w163 = state.w36 | state.w163;
        state.w66 = state.w111 & state.w56; state.w52 = state.w122 | state.w111; state.w52 = state.w102 ^ state.w52; state.w66 = state.w52 ^ state.w66; state.w99 = state.w66 ^ state.w99;
        state.w66 = state.w132 & ~state.w111; state.w52 = state.w122 | state.w66; state.w52 = state.w56 & ~state.w52; state.w147 = state.w122 | state.w66; state.w147 = state.w94 ^ state.w147;
        state.w52 = state.w147 ^ state.w52; state.w95 = state.w52 ^ state.w95; state.w95 = state.w95 & ~state.w108; state.w71 = state.w66 ^ state.w71; state.w156 = state.w71 ^ state.w156;
        // w23 is updated from the w162 chain, then w162 is reused as w139 XOR w23, where w139
        // still holds w61 AND NOT w31.
        state.w72 = state.w156 ^ state.w72; state.w162 = state.w72 ^ state.w162; state.w23 = state.w162 ^ state.w23; state.w162 = state.w139 ^ state.w23; state.w72 = state.w15 | state.w162;
        // These steps pair the new w23 with the w61 words w186, w131, w178, w127 and w61, mask by
        // w15 and w7, then AND with w39; the results are kept for the updates of w32, w50 and w54
        // below.
        state.w156 = state.w162 & state.w15; state.w156 = state.w162 ^ state.w156; state.w156 = state.w7 & ~state.w156; state.w162 = state.w23 & ~state.w186; state.w162 = state.w131 ^ state.w162;
        state.w68 = state.w162 ^ state.w68; state.w68 = state.w7 & ~state.w68; state.w66 = state.w23 & state.w178; state.w66 = state.w131 ^ state.w66; state.w66 = state.w15 | state.w66;
        state.w52 = state.w23 & ~state.w131; state.w52 = state.w127 ^ state.w52; state.w72 = state.w52 ^ state.w72; state.w72 = state.w7 & ~state.w72; state.w52 = state.w23 & state.w61;
        state.w66 = state.w52 ^ state.w66; state.w72 = state.w66 ^ state.w72; state.w72 = state.w39 & state.w72; state.w66 = state.w23 & ~state.w186; state.w66 = state.w127 ^ state.w66;
        state.w180 = state.w66 ^ state.w180; state.w68 = state.w180 ^ state.w68; state.w68 = state.w39 & state.w68; state.w180 = state.w23 & state.w61; state.w180 = state.w31 ^ state.w180;
        state.w140 = state.w180 ^ state.w140; state.w140 = state.w7 & state.w140; state.w180 = state.w23 & ~state.w131; state.w180 = state.w139 ^ state.w180; state.w140 = state.w180 ^ state.w140;
        state.w140 = state.w39 & ~state.w140; state.w178 = state.w23 & ~state.w178; state.w178 = state.w186 ^ state.w178; state.w58 = state.w178 ^ state.w58; state.w178 = state.w23 & state.w131;
        // w83 has held w15 OR w31 since the very first step and is only now combined, taking w178
        // before w81 and w140 read it.
        state.w178 = state.w181 ^ state.w178; state.w184 = state.w178 ^ state.w184; state.w184 = state.w7 & state.w184; state.w83 = state.w178 ^ state.w83; state.w81 = state.w83 ^ state.w81;
        // w140 is flipped by w122 as it stands before the w122 update further down.
        state.w140 = state.w81 ^ state.w140; state.w140 = state.w140 ^ state.w122; state.w81 = state.w23 & state.w61; state.w81 = state.w61 ^ state.w81; state.w81 = state.w81 & state.w15;
        state.w81 = state.w7 & ~state.w81; state.w81 = state.w58 ^ state.w81; state.w58 = state.w23 & ~state.w131; state.w58 = state.w131 ^ state.w58; state.w183 = state.w58 ^ state.w183;
        // w32 is updated, and the same value, w32 AND NOT w159, is stored in w183, w81 and w58 for
        // separate later use; w131 = w32 XOR (w159 OR w32) reduces to w159 AND NOT w32. With w32 =
        // 0, w159 = 1: w183 = 0, w131 = 1, w83 = 1.
        state.w183 = state.w7 & state.w183; state.w183 = state.w39 & ~state.w183; state.w183 = state.w81 ^ state.w183; state.w32 = state.w183 ^ state.w32; state.w183 = state.w32 & ~state.w159;
        state.w81 = state.w32 & ~state.w159; state.w58 = state.w32 & ~state.w159; state.w131 = state.w159 | state.w32; state.w131 = state.w32 ^ state.w131; state.w83 = state.w159 | state.w32;
        state.w178 = state.w23 & ~state.w61; state.w178 = state.w139 ^ state.w178; state.w139 = state.w178 ^ state.w15; state.w184 = state.w139 ^ state.w184; state.w68 = state.w184 ^ state.w68;
        // w50 is updated and its combinations with w4 are stored for the closing steps: OR in w68,
        // AND in w184, XOR in w139, w4 AND NOT w50 in w181, w50 AND NOT w4 in w180, and w186 and
        // w66, which reduce to w4 AND w50 and w4 OR w50. With w4 = 1, w50 = 0: w68 = 1, w139 = 1,
        // w181 = 1, w180 = 0, w186 = 0.
        state.w50 = state.w68 ^ state.w50; state.w68 = state.w4 | state.w50; state.w184 = state.w50 & state.w4; state.w139 = state.w50 ^ state.w4; state.w181 = state.w4 & ~state.w50;
        state.w186 = state.w4 & ~state.w181; state.w180 = state.w50 & ~state.w4; state.w66 = state.w4 | state.w180; state.w178 = state.w15 | state.w178; state.w178 = state.w162 ^ state.w178;
        // w54 is updated after its last read in the w38 block above.
        state.w156 = state.w178 ^ state.w156; state.w72 = state.w156 ^ state.w72; state.w54 = state.w72 ^ state.w54; state.w71 = state.w56 | state.w71; state.w71 = state.w0 ^ state.w71;
        state.w71 = state.w71 & ~state.w36; state.w111 = state.w56 | state.w111; state.w163 = state.w111 ^ state.w163; state.w163 = state.w108 | state.w163; state.w163 = state.w99 ^ state.w163;
        // w117 is updated and the following steps pair it with w134, w11, w161 and w41, using the
        // new w129 and w112 as masks; w52, w147 and w17 are each set to w130 AND NOT w11 and
        // differ only through what is later XOR-ed into them.
        state.w117 = state.w163 ^ state.w117; state.w163 = state.w117 & ~state.w134; state.w99 = state.w163 & ~state.w11; state.w99 = state.w117 ^ state.w99; state.w111 = state.w161 | state.w99;
        state.w111 = state.w117 ^ state.w111; state.w111 = state.w41 | state.w111; state.w56 = state.w163 & ~state.w161; state.w0 = state.w163 & ~state.w161; state.w158 = state.w117 & ~state.w158;
        // w1 reads w158 just after w158 is rebuilt from its entry value and w117, and is rewritten
        // again once w130 is folded in.
        state.w158 = state.w1 ^ state.w158; state.w1 = state.w129 & state.w158; state.w72 = state.w117 | state.w67; state.w72 = state.w72 & ~state.w129; state.w72 = state.w158 ^ state.w72;
        state.w158 = state.w134 & ~state.w117; state.w156 = state.w158 & ~state.w11; state.w178 = state.w156 & ~state.w161; state.w156 = state.w161 | state.w156; state.w130 = state.w117 | state.w130;
        state.w130 = state.w64 ^ state.w130; state.w1 = state.w130 ^ state.w1; state.w130 = state.w134 | state.w117; state.w162 = state.w11 | state.w130; state.w127 = state.w161 | state.w130;
        state.w127 = state.w130 ^ state.w127; state.w52 = state.w130 & ~state.w11; state.w52 = state.w134 ^ state.w52; state.w0 = state.w52 ^ state.w0; state.w0 = state.w41 | state.w0;
        state.w52 = state.w130 & ~state.w11; state.w147 = state.w130 & ~state.w11; state.w94 = state.w130 & ~state.w117; state.w166 = state.w11 | state.w94; state.w166 = state.w163 ^ state.w166;
        // w57 = w134 AND w117 starts a chain through w185 that uses both w161 OR and w161 AND
        // before being ORed with w41.
        state.w17 = state.w130 & ~state.w11; state.w17 = state.w161 | state.w17; state.w168 = state.w117 & state.w168; state.w168 = state.w129 & ~state.w168; state.w57 = state.w134 & state.w117;
        state.w185 = state.w57 & ~state.w11; state.w185 = state.w117 ^ state.w185; state.w48 = state.w161 | state.w185; state.w185 = state.w185 & state.w161; state.w185 = state.w117 ^ state.w185;
        state.w185 = state.w41 | state.w185; state.w96 = state.w117 & ~state.w57; state.w137 = state.w11 | state.w96; state.w137 = state.w130 ^ state.w137; state.w156 = state.w137 ^ state.w156;
        state.w111 = state.w156 ^ state.w111; state.w147 = state.w96 ^ state.w147; state.w73 = state.w147 ^ state.w73; state.w73 = state.w73 & ~state.w41; state.w73 = state.w127 ^ state.w73;
        state.w73 = state.w112 & ~state.w73; state.w178 = state.w57 ^ state.w178; state.w127 = state.w57 & ~state.w11; state.w127 = state.w158 ^ state.w127; state.w158 = state.w11 | state.w117;
        state.w158 = state.w130 ^ state.w158; state.w158 = state.w161 & ~state.w158; state.w158 = state.w117 ^ state.w158; state.w158 = state.w158 & ~state.w41; state.w6 = state.w6 & ~state.w117;
        state.w74 = state.w117 & state.w74; state.w74 = state.w98 ^ state.w74; state.w74 = state.w129 & state.w74; state.w74 = state.w176 ^ state.w74; state.w74 = state.w161 | state.w74;
        // w42 is updated a second time, folding in the w74 chain built from w117, w98, w129, w176
        // and w161; every later read of w42 sees this value, and w74 is reused at once with w186
        // and w50.
        state.w74 = state.w1 ^ state.w74; state.w42 = state.w74 ^ state.w42; state.w74 = state.w42 & ~state.w186; state.w74 = state.w50 ^ state.w74; state.w74 = state.w124 | state.w74;
        state.w1 = state.w42 & ~state.w180; state.w176 = state.w134 ^ state.w117; state.w98 = state.w176 & ~state.w11; state.w98 = state.w57 ^ state.w98; state.w48 = state.w98 ^ state.w48;
        state.w185 = state.w48 ^ state.w185; state.w162 = state.w176 ^ state.w162; state.w17 = state.w162 ^ state.w17; state.w0 = state.w17 ^ state.w0; state.w73 = state.w0 ^ state.w73;
        // w14 is updated and paired with the w187 and w22 combinations prepared earlier; w73 =
        // w187 XOR (w14 AND w187) is w187 AND NOT w14, so w14 = 1 gives 0.
        state.w14 = state.w73 ^ state.w14; state.w73 = state.w14 & state.w187; state.w73 = state.w187 ^ state.w73; state.w0 = state.w78 ^ state.w14; state.w17 = state.w14 & state.w187;
        state.w17 = state.w22 ^ state.w17; state.w162 = state.w14 & state.w141; state.w48 = state.w14 & ~state.w187; state.w48 = state.w187 ^ state.w48; state.w98 = state.w14 & state.w22;
        state.w98 = state.w141 ^ state.w98; state.w57 = state.w14 & state.w182; state.w57 = state.w3 ^ state.w57; state.w3 = state.w14 & state.w3; state.w3 = state.w104 ^ state.w3;
        state.w130 = state.w14 & ~state.w27; state.w130 = state.w141 ^ state.w130; state.w147 = state.w14 & ~state.w187; state.w147 = state.w22 ^ state.w147; state.w96 = state.w14 & ~state.w187;
        state.w96 = state.w182 ^ state.w96; state.w156 = state.w14 & state.w27; state.w156 = state.w27 ^ state.w156; state.w137 = state.w14 & ~state.w78; state.w137 = state.w104 ^ state.w137;
        state.w104 = state.w14 & state.w187; state.w104 = state.w182 ^ state.w104; state.w182 = state.w176 & ~state.w11; state.w182 = state.w163 ^ state.w182; state.w56 = state.w182 ^ state.w56;
        state.w56 = state.w56 & ~state.w41; state.w56 = state.w112 & ~state.w56; state.w182 = state.w161 | state.w176; state.w182 = state.w99 ^ state.w182; state.w182 = state.w182 & ~state.w41;
        // w105 is folded with the w182 chain, which is ANDed with w112 and then XOR-ed with w111.
        state.w182 = state.w178 ^ state.w182; state.w182 = state.w112 & state.w182; state.w182 = state.w111 ^ state.w182; state.w105 = state.w182 ^ state.w105; state.w52 = state.w176 ^ state.w52;
        // w36 is updated; its entry value was read in the w44 steps, so those must run first.
        state.w52 = state.w161 | state.w52; state.w52 = state.w166 ^ state.w52; state.w158 = state.w52 ^ state.w158; state.w56 = state.w158 ^ state.w56; state.w36 = state.w56 ^ state.w36;
        state.w172 = state.w172 & ~state.w117; state.w93 = state.w117 & state.w93; state.w93 = state.w129 & state.w93; state.w119 = state.w117 & ~state.w119; state.w119 = state.w177 ^ state.w119;
        state.w119 = state.w129 & state.w119; state.w119 = state.w6 ^ state.w119; state.w119 = state.w161 | state.w119; state.w173 = state.w117 & state.w173; state.w173 = state.w97 ^ state.w173;
        // w38 is updated a second time from the w173 chain; its first updated value drove the
        // large block near the top.
        state.w173 = state.w129 & state.w173; state.w173 = state.w172 ^ state.w173; state.w173 = state.w161 | state.w173; state.w173 = state.w72 ^ state.w173; state.w38 = state.w173 ^ state.w38;
        state.w173 = state.w161 | state.w117; state.w173 = state.w127 ^ state.w173; state.w173 = state.w41 | state.w173; state.w174 = state.w117 & ~state.w174; state.w174 = state.w60 ^ state.w174;
        state.w60 = state.w11 | state.w117; state.w60 = state.w161 | state.w60; state.w60 = state.w94 ^ state.w60; state.w173 = state.w60 ^ state.w173; state.w173 = state.w112 & ~state.w173;
        // w76 is updated and combined with w32 and w159; w185 and w173 both become w159 OR w32 OR
        // w76 before w173 is flipped by w76, and w72 is w76 XOR w32 XOR w159.
        state.w173 = state.w185 ^ state.w173; state.w76 = state.w173 ^ state.w76; state.w173 = state.w32 | state.w76; state.w185 = state.w159 | state.w173; state.w173 = state.w159 | state.w173;
        state.w173 = state.w76 ^ state.w173; state.w60 = state.w76 ^ state.w32; state.w94 = state.w159 | state.w60; state.w127 = state.w60 & ~state.w159; state.w72 = state.w60 ^ state.w159;
        // w97 = w32 AND NOT (w32 AND NOT w76) is w32 AND w76 before the OR with w159; with w32 =
        // 1, w76 = 0, w172 = 1, so w97 ends as w159 XOR 1.
        state.w172 = state.w32 & ~state.w76; state.w97 = state.w32 & ~state.w172; state.w97 = state.w159 | state.w97; state.w97 = state.w172 ^ state.w97; state.w183 = state.w172 ^ state.w183;
        state.w127 = state.w172 ^ state.w127; state.w6 = state.w76 & state.w32; state.w6 = state.w6 ^ state.w159; state.w177 = state.w76 & ~state.w32; state.w56 = state.w32 | state.w177;
        state.w94 = state.w56 ^ state.w94; state.w56 = state.w56 & ~state.w159; state.w56 = state.w76 ^ state.w56; state.w158 = state.w159 | state.w177; state.w158 = state.w60 ^ state.w158;
        state.w60 = state.w177 & ~state.w159; state.w58 = state.w177 ^ state.w58; state.w171 = state.w117 & ~state.w171; state.w171 = state.w154 ^ state.w171; state.w171 = state.w129 & ~state.w171;
        // w24 is updated; its earlier read in the w145 fold saw the entry value. The steps that
        // follow combine the w76, w32 and w159 words with the new w24 and mask them by w86.
        state.w171 = state.w174 ^ state.w171; state.w119 = state.w171 ^ state.w119; state.w24 = state.w119 ^ state.w24; state.w173 = state.w173 & ~state.w24; state.w173 = state.w72 ^ state.w173;
        state.w119 = state.w131 & state.w24; state.w119 = state.w83 ^ state.w119; state.w119 = state.w86 & ~state.w119; state.w56 = state.w24 | state.w56; state.w81 = state.w24 & ~state.w81;
        state.w81 = state.w94 ^ state.w81; state.w131 = state.w131 & state.w24; state.w131 = state.w185 ^ state.w131; state.w119 = state.w131 ^ state.w119; state.w131 = state.w172 & ~state.w24;
        state.w131 = state.w172 ^ state.w131; state.w131 = state.w86 & ~state.w131; state.w131 = state.w81 ^ state.w131; state.w158 = state.w24 & ~state.w158; state.w158 = state.w72 ^ state.w158;
        state.w83 = state.w24 & ~state.w83; state.w83 = state.w127 ^ state.w83; state.w83 = state.w86 & ~state.w83; state.w83 = state.w56 ^ state.w83; state.w172 = state.w24 & ~state.w172;
        state.w172 = state.w76 ^ state.w172; state.w172 = state.w86 & ~state.w172; state.w172 = state.w173 ^ state.w172; state.w97 = state.w97 ^ state.w24; state.w173 = state.w24 & ~state.w6;
        state.w173 = state.w76 ^ state.w173; state.w173 = state.w173 & state.w86; state.w173 = state.w97 ^ state.w173; state.w6 = state.w24 | state.w6; state.w6 = state.w72 ^ state.w6;
        state.w6 = state.w86 & ~state.w6; state.w72 = state.w32 | state.w24; state.w58 = state.w58 & state.w24; state.w58 = state.w183 ^ state.w58; state.w58 = state.w86 & ~state.w58;
        state.w58 = state.w158 ^ state.w58; state.w158 = state.w24 & ~state.w32; state.w60 = state.w60 & state.w24; state.w60 = state.w32 ^ state.w60; state.w6 = state.w60 ^ state.w6; state.w60 = state.w24 & ~state.w32;
        state.w175 = state.w117 & state.w175; state.w175 = state.w136 ^ state.w175; state.w93 = state.w175 ^ state.w93; state.w93 = state.w93 & ~state.w161; state.w64 = state.w117 & ~state.w64;
        // w93 takes w44 as left by the w44 steps; w44 is overwritten as scratch a few steps later,
        // so this XOR and the w122 update must stay ahead of that.
        state.w64 = state.w167 ^ state.w64; state.w168 = state.w64 ^ state.w168; state.w93 = state.w168 ^ state.w93; state.w93 = state.w93 ^ state.w44;
        // w122 is replaced here: w44 AND NOT w122 reads its old value, then w102 (w44 XOR w132) is
        // XOR-ed in; every earlier read of w122 saw its entry value.
        state.w122 = state.w44 & ~state.w122; state.w122 = state.w102 ^ state.w122; state.w114 = state.w122 ^ state.w114; state.w71 = state.w114 ^ state.w71; state.w95 = state.w71 ^ state.w95;
        // w115 is updated, and its combinations with w9 and w134, split by w63 and masked by w89
        // and w112, build w30, w40, w12 and w26.
        state.w115 = state.w95 ^ state.w115; state.w95 = state.w9 & ~state.w115; state.w71 = state.w134 & state.w95; state.w114 = state.w115 & state.w9; state.w102 = state.w134 & state.w114;
        state.w102 = state.w95 ^ state.w102; state.w102 = state.w63 | state.w102; state.w95 = state.w9 | state.w115; state.w95 = state.w134 & ~state.w95; state.w95 = state.w95 & state.w63;
        // w44 is reused as scratch: (w115 AND NOT w9) AND NOT w134, then AND w63; with w115 = 1,
        // w9 = 0, w134 = 0, w63 = 1 it is 1.
        state.w95 = state.w100 ^ state.w95; state.w100 = state.w115 & ~state.w9; state.w44 = state.w134 & state.w100; state.w44 = state.w100 ^ state.w44; state.w44 = state.w44 & state.w63;
        state.w71 = state.w100 ^ state.w71; state.w168 = state.w63 | state.w71; state.w71 = state.w71 & state.w63; state.w100 = state.w9 | state.w100; state.w64 = state.w134 & state.w100;
        state.w64 = state.w114 ^ state.w64; state.w71 = state.w64 ^ state.w71; state.w100 = state.w100 ^ state.w134; state.w100 = state.w63 & state.w100; state.w100 = state.w142 ^ state.w100;
        // w142 reads w148, which still holds w134 AND NOT w9 from the w9 step.
        state.w100 = state.w89 & ~state.w100; state.w142 = state.w115 & ~state.w63; state.w142 = state.w148 ^ state.w142; state.w142 = state.w89 & ~state.w142; state.w142 = state.w71 ^ state.w142;
        state.w142 = state.w142 & ~state.w112; state.w71 = state.w115 ^ state.w9; state.w144 = state.w71 ^ state.w144; state.w144 = state.w89 & state.w144; state.w144 = state.w95 ^ state.w144;
        state.w95 = state.w134 & ~state.w71; state.w95 = state.w9 ^ state.w95; state.w148 = state.w63 | state.w95; state.w95 = state.w63 | state.w95; state.w64 = state.w134 & ~state.w71;
        state.w64 = state.w115 ^ state.w64; state.w95 = state.w64 ^ state.w95; state.w95 = state.w89 & ~state.w95; state.w95 = state.w168 ^ state.w95; state.w95 = state.w95 & ~state.w112;
        state.w168 = state.w134 & ~state.w71; state.w168 = state.w63 | state.w168; state.w114 = state.w134 & ~state.w115; state.w114 = state.w71 ^ state.w114; state.w114 = state.w114 ^ state.w63;
        // w138 is still w134 AND NOT w9 from the w9 step and is XOR-ed with w115 before use; w30
        // is then updated.
        state.w138 = state.w115 ^ state.w138; state.w102 = state.w138 ^ state.w102; state.w19 = state.w102 ^ state.w19; state.w95 = state.w19 ^ state.w95; state.w30 = state.w95 ^ state.w30;
        state.w17 = state.w17 & ~state.w30; state.w95 = state.w89 & state.w138; state.w95 = state.w114 ^ state.w95; state.w142 = state.w95 ^ state.w142; state.w40 = state.w142 ^ state.w40;
        // w40 was just updated, and these lines build its combinations with w24 and w32: w95 =
        // (w40 XOR w24) XOR (w32 OR w40), and w19 and w102 both equal w40 AND NOT w24 AND NOT w32.
        // With w40 = 1, w24 = 0, w32 = 0: w142 = 1, w95 = 0, w19 = 1.
        state.w142 = state.w40 ^ state.w24; state.w95 = state.w32 | state.w40; state.w95 = state.w142 ^ state.w95; state.w114 = state.w40 & ~state.w24; state.w19 = state.w114 & ~state.w32;
        state.w102 = state.w114 & ~state.w32; state.w167 = state.w24 | state.w114; state.w175 = state.w167 & ~state.w32; state.w136 = state.w167 & ~state.w32; state.w136 = state.w24 ^ state.w136;
        state.w60 = state.w114 ^ state.w60; state.w183 = state.w114 & ~state.w32; state.w183 = state.w24 ^ state.w183; state.w97 = state.w40 | state.w24; state.w72 = state.w97 ^ state.w72;
        // w127 = w24 AND NOT (w24 AND NOT w40) is w24 AND w40; w167 changes from w24 OR w114 to
        // w56 XOR w32 only after w185 has read it.
        state.w97 = state.w40 & ~state.w32; state.w56 = state.w24 & ~state.w40; state.w102 = state.w56 ^ state.w102; state.w127 = state.w24 & ~state.w56; state.w175 = state.w127 ^ state.w175;
        state.w81 = state.w32 | state.w127; state.w81 = state.w56 ^ state.w81; state.w185 = state.w56 & ~state.w32; state.w185 = state.w167 ^ state.w185; state.w167 = state.w56 ^ state.w32;
        // w94 = w40 XOR (w40 AND NOT w32) reduces to w40 AND w32.
        state.w94 = state.w40 & ~state.w32; state.w94 = state.w40 ^ state.w94; state.w171 = state.w40 & state.w24; state.w171 = state.w171 & ~state.w32; state.w171 = state.w127 ^ state.w171;
        state.w148 = state.w138 ^ state.w148; state.w148 = state.w89 & state.w148; state.w168 = state.w138 ^ state.w168; state.w148 = state.w168 ^ state.w148; state.w148 = state.w148 | state.w112;
        // w12 is updated, then w148 restarts as (w134 AND w115) XOR w71, where w71 is w115 XOR w9.
        state.w148 = state.w144 ^ state.w148; state.w12 = state.w148 ^ state.w12; state.w148 = state.w134 & state.w115; state.w148 = state.w71 ^ state.w148; state.w71 = state.w63 & state.w148;
        state.w71 = state.w138 ^ state.w71; state.w100 = state.w71 ^ state.w100; state.w148 = state.w63 & ~state.w148; state.w148 = state.w64 ^ state.w148; state.w148 = state.w89 & state.w148;
        // w26 is updated and the closing steps pair it with w4, w42, w124 and the w4 and w50 words
        // stored when w50 was updated; w44 and w100 receive the same value, w42 AND NOT (w4 XOR
        // (w26 AND w180)).
        state.w148 = state.w44 ^ state.w148; state.w148 = state.w112 | state.w148; state.w148 = state.w100 ^ state.w148; state.w26 = state.w148 ^ state.w26; state.w148 = state.w26 & state.w4;
        state.w148 = state.w4 ^ state.w148; state.w148 = state.w42 & ~state.w148; state.w100 = state.w26 & state.w180; state.w100 = state.w4 ^ state.w100; state.w44 = state.w42 & ~state.w100;
        // w71 = w139 XOR (w26 AND w139) is w139 AND NOT w26, that is (w50 XOR w4) AND NOT w26:
        // with w50 = 1, w4 = 0, w26 = 0 it is 1.
        state.w100 = state.w42 & ~state.w100; state.w64 = state.w4 ^ state.w26; state.w64 = state.w42 & ~state.w64; state.w71 = state.w26 & state.w139; state.w71 = state.w139 ^ state.w71;
        state.w138 = state.w42 & ~state.w26; state.w144 = state.w26 & state.w4; state.w144 = state.w186 ^ state.w144; state.w144 = state.w42 & ~state.w144; state.w168 = state.w26 & ~state.w180;
        // w168 is reused twice: first w181 XOR (w26 AND NOT w180) for w138 and w148, then w181 XOR
        // (w26 AND NOT w4) ANDed with w42.
        state.w168 = state.w181 ^ state.w168; state.w138 = state.w168 ^ state.w138; state.w148 = state.w168 ^ state.w148; state.w148 = state.w148 & ~state.w124; state.w168 = state.w26 & ~state.w4;
        state.w168 = state.w181 ^ state.w168; state.w168 = state.w42 & state.w168; state.w127 = state.w26 & state.w181; state.w127 = state.w181 ^ state.w127; state.w174 = state.w26 & ~state.w181;
        // w68, still w4 OR w50, becomes w26 AND NOT it, is cleared where w42 is 1, then ORed with
        // w124, so w124 = 1 sets it.
        state.w174 = state.w50 ^ state.w174; state.w64 = state.w174 ^ state.w64; state.w64 = state.w64 & ~state.w124; state.w68 = state.w26 & ~state.w68; state.w68 = state.w68 & ~state.w42;
        state.w68 = state.w124 | state.w68; state.w68 = state.w138 ^ state.w68; state.w138 = state.w26 & state.w50; state.w138 = state.w186 ^ state.w138; state.w138 = state.w42 & ~state.w138;
        state.w174 = state.w26 & state.w4; state.w174 = state.w42 & ~state.w174; state.w174 = state.w71 ^ state.w174; state.w174 = state.w174 & ~state.w124; state.w177 = state.w26 & ~state.w181;
        // w74 was left just after the second w42 update as w124 OR (w50 XOR (w42 AND NOT w186));
        // it now also takes w1, which joins w42 AND NOT w180 with w177 = w4 XOR (w26 AND NOT
        // w181).
        state.w177 = state.w4 ^ state.w177; state.w1 = state.w177 ^ state.w1; state.w74 = state.w1 ^ state.w74;
    }
}
