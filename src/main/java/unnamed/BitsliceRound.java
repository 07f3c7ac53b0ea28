/*
 * Updates a shared CipherState in place by running one fixed, straight-line network of AND,
 * AND-NOT, OR and XOR steps over its numbered word fields, with no branches, loops or lookups.
 * Java's ~ operator applies only to integral types, so the fields are integer words, and each bit
 * position is computed independently of the others: one word carries many parallel one-bit lanes
 * that all run the same boolean function. Some fields are read as inputs before this method first
 * writes them, many are reused as scratch, and others receive a value XORed into their previous
 * content. The byte arrays passed to processBlock play no part, so every effect goes through the
 * state object the constructor stores.
 */
package unnamed;

/**
 * Keeps no data of its own beyond the state reference, so two instances built on the same
 * CipherState act on the same words and each sees the other's writes.
 */
final class BitsliceRound implements BlockTransform {

    /**
     * Assigned once in the constructor and never replaced; each step of processBlock reads and
     * writes through it, so the words left here when a call returns are what a following call on
     * this state starts from.
     */
    private final CipherState state;

    BitsliceRound(CipherState state) {
        // The reference is stored as given. A null state is not rejected here; it fails with
        // NullPointerException on the first processBlock call.
        this.state = state;
    }

    // Fixed boolean network over the shared state words; the buffers are not read or written.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // The first steps read words that have not yet been assigned in this method, so their
        // values come from the state as it was before the call. w118 is scratch here: with
        // w29=1010 and w45=0110, w29 AND NOT w45 gives 1000 in those four bit lanes, and that
        // value is consumed on the next step before w118 is overwritten.
        state.w118 = state.w29 & ~state.w45;
        // XOR-into pattern: the scratch result is folded into the previous w149 instead of
        // replacing it, so the new w149 depends on both its old value and this round's inputs.
        // With old w149=0101 and w118=1000 the new w149 is 1101.
        state.w149 = state.w118 ^ state.w149;
        // w118 can be overwritten only because its earlier value was already folded into w149 on
        // the step above. Swapping the two steps would fold this OR result into w149 instead.
        state.w118 = state.w53 | state.w45;
        state.w118 = state.w103 ^ state.w118;
        // w88 holds w45 XOR w29. The next two steps only read it, and it stays unchanged until
        // much further down, where it is ORed with the updated w37.
        state.w88 = state.w45 ^ state.w29;
        state.w141 = state.w88 ^ state.w53;
        state.w77 = state.w88 & ~state.w53;
        // w139 holds w45 AND w29 and is read by the following steps. It is not rewritten until,
        // deep in the w37 section, it is ORed with the updated w37, so every read in between sees
        // this value.
        state.w139 = state.w45 & state.w29;
        state.w140 = state.w139 & ~state.w53;
        // w139 XOR (w139 AND NOT w53) reduces to w139 AND w53. With w139=1100 and w53=1010: AND
        // NOT gives 0100, and XOR with 1100 gives 1000, which equals 1100 AND 1010.
        state.w140 = state.w139 ^ state.w140;
        // The same OR is computed into w112 two steps below. Both words start from w53 OR w139
        // because each goes on along a different path: w159 is XORed with w103 next, while w112 is
        // later ORed with the updated w37.
        state.w159 = state.w53 | state.w139;
        state.w159 = state.w103 ^ state.w159;
        state.w112 = state.w53 | state.w139;
        state.w104 = state.w29 & ~state.w139;
        state.w67 = state.w53 | state.w104;
        state.w67 = state.w103 ^ state.w67;
        // The AND-NOT is computed twice, into w164 and into w129, and each copy is then XORed with
        // a different input (w45 and w29). w139 AND NOT w53 is a subset of w139, which is a subset
        // of w45, so this w164 reduces to w45 AND NOT (w139 AND NOT w53).
        state.w164 = state.w139 & ~state.w53;
        state.w164 = state.w45 ^ state.w164;
        state.w129 = state.w139 & ~state.w53;
        state.w129 = state.w29 ^ state.w129;
        // Reads the incoming w82, and the incoming w72 two steps below. Each is first masked or
        // merged with w34 before being combined, and both fields are reused as scratch only after
        // these reads.
        state.w82 = state.w82 & ~state.w34;
        state.w82 = state.w99 ^ state.w82;
        state.w72 = state.w34 | state.w72;
        state.w72 = state.w100 ^ state.w72;
        state.w72 = state.w50 & ~state.w72;
        state.w72 = state.w82 ^ state.w72;
        // Folds the combined value into w7 with XOR. Many later steps read this updated w7 as a
        // mask on the w93, w112, w159 and w140 paths, so it must be in place before the w37
        // section further down.
        state.w7 = state.w72 ^ state.w7;
        // w72 is free to reuse here because its previous value has already gone into w7 on the
        // step above.
        state.w72 = state.w26 & state.w34;
        state.w72 = state.w2 ^ state.w72;
        state.w133 = state.w72 ^ state.w133;
        // A chain of XOR updates: each field receives the running value and passes it on. After
        // the last step, w25 equals w72 XORed with the old w133, w73, w85 and w25 together.
        state.w73 = state.w133 ^ state.w73;
        state.w85 = state.w73 ^ state.w85;
        state.w25 = state.w85 ^ state.w25;
        state.w85 = state.w17 & ~state.w25;
        // w73 and w133 both start as w25 OR w17. w73 keeps this value for a long stretch, until it
        // is XORed with w86 near the w1 section, while w133 is reduced on the next steps.
        state.w73 = state.w25 | state.w17;
        state.w133 = state.w25 | state.w17;
        // w17 XOR (w25 OR w17) equals w25 AND NOT w17. With w25=1100 and w17=1010: OR gives 1110,
        // and XOR with 1010 gives 0100, which is 1100 AND 0101. That result is then masked by w33
        // and by NOT w9.
        state.w133 = state.w17 ^ state.w133;
        state.w133 = state.w33 & ~state.w133;
        state.w133 = state.w133 & ~state.w9;
        state.w106 = state.w25 | state.w106;
        // Starts from the incoming w117 masked by NOT w34, then carries the XOR chain on through
        // w132 into w57. The w57 produced here is the value the next stretch of steps reads as its
        // main input.
        state.w117 = state.w117 & ~state.w34;
        state.w117 = state.w155 ^ state.w117;
        state.w132 = state.w117 ^ state.w132;
        state.w57 = state.w132 ^ state.w57;
        // Must come after the w57 update above, because it reads the new w57. w132 then serves as
        // a shared intermediate for w147, w117 and several later masks.
        state.w132 = state.w57 & state.w41;
        state.w147 = state.w132 ^ state.w147;
        // OR with w3 before XOR with w57. With w147=0011, w3=0101 and w57=1001, the OR gives 0111
        // and the XOR gives 1110.
        state.w147 = state.w147 | state.w3;
        state.w147 = state.w57 ^ state.w147;
        state.w117 = state.w33 & state.w132;
        state.w117 = state.w132 ^ state.w117;
        state.w102 = state.w117 ^ state.w102;
        state.w102 = state.w25 | state.w102;
        state.w117 = state.w41 & ~state.w132;
        // w155 and w72 are both set to w33 AND NOT w117. w72 is masked by w3 on the next step,
        // while w155 waits until it is XORed with w66 further down.
        state.w155 = state.w33 & ~state.w117;
        state.w72 = state.w33 & ~state.w117;
        state.w72 = state.w3 & ~state.w72;
        state.w82 = state.w117 ^ state.w33;
        state.w100 = state.w41 & ~state.w57;
        state.w100 = state.w33 & state.w100;
        state.w99 = state.w3 & ~state.w100;
        state.w119 = state.w57 ^ state.w119;
        state.w74 = state.w119 | state.w3;
        state.w74 = state.w25 | state.w74;
        state.w74 = state.w119 ^ state.w74;
        state.w74 = state.w49 | state.w74;
        state.w119 = state.w33 & state.w57;
        state.w56 = state.w119 & ~state.w3;
        state.w124 = state.w57 & ~state.w41;
        // XORs into the incoming w154. The result is read right away to build w124, and again
        // later when w155 is formed, so w154 must not be reassigned in between.
        state.w154 = state.w124 ^ state.w154;
        state.w124 = state.w3 & state.w154;
        state.w124 = state.w25 | state.w124;
        state.w138 = state.w57 | state.w41;
        state.w66 = state.w138 ^ state.w66;
        state.w72 = state.w66 ^ state.w72;
        state.w102 = state.w72 ^ state.w102;
        state.w99 = state.w138 ^ state.w99;
        state.w99 = state.w99 & ~state.w25;
        state.w72 = state.w3 & ~state.w57;
        state.w66 = state.w57 ^ state.w41;
        state.w81 = state.w33 & state.w66;
        state.w81 = state.w117 ^ state.w81;
        state.w81 = state.w3 & ~state.w81;
        state.w81 = state.w119 ^ state.w81;
        state.w81 = state.w81 & ~state.w25;
        state.w81 = state.w56 ^ state.w81;
        state.w81 = state.w49 | state.w81;
        state.w81 = state.w102 ^ state.w81;
        // XOR-into update of w105. From here on w105 acts as a mask in the w26 section far below,
        // where it is ORed or AND-NOTed with several intermediates.
        state.w105 = state.w81 ^ state.w105;
        state.w143 = state.w66 ^ state.w143;
        state.w143 = state.w143 ^ state.w3;
        state.w155 = state.w66 ^ state.w155;
        state.w155 = state.w155 & ~state.w3;
        state.w155 = state.w82 ^ state.w155;
        state.w106 = state.w155 ^ state.w106;
        state.w155 = state.w3 & state.w66;
        state.w155 = state.w82 ^ state.w155;
        state.w99 = state.w155 ^ state.w99;
        state.w155 = state.w33 & state.w66;
        state.w155 = state.w132 ^ state.w155;
        state.w155 = state.w155 | state.w3;
        state.w155 = state.w154 ^ state.w155;
        state.w124 = state.w155 ^ state.w124;
        state.w124 = state.w124 & ~state.w49;
        state.w124 = state.w106 ^ state.w124;
        // XOR-into update of w0. The new w0 is read by the w62, w32 and w24 steps further down.
        state.w0 = state.w124 ^ state.w0;
        state.w124 = state.w33 & ~state.w66;
        state.w124 = state.w138 ^ state.w124;
        state.w124 = state.w124 | state.w3;
        state.w124 = state.w100 ^ state.w124;
        state.w124 = state.w124 & ~state.w25;
        state.w124 = state.w143 ^ state.w124;
        state.w74 = state.w124 ^ state.w74;
        state.w14 = state.w74 ^ state.w14;
        state.w144 = state.w66 ^ state.w144;
        state.w72 = state.w144 ^ state.w72;
        state.w72 = state.w25 | state.w72;
        state.w72 = state.w147 ^ state.w72;
        state.w72 = state.w72 | state.w49;
        state.w72 = state.w99 ^ state.w72;
        // XOR-into update of w36. The next step immediately builds w6 OR w36 into w72, and that
        // w72 is left untouched until it is XORed with w59 in the w44 section.
        state.w36 = state.w72 ^ state.w36;
        state.w72 = state.w6 | state.w36;
        state.w59 = state.w130 | state.w59;
        state.w59 = state.w18 ^ state.w59;
        // XOR-into update of w48. The steps that follow mask several incoming words with it, for
        // example w150 AND NOT-style as w48 AND NOT w150. w48 keeps this value until it is
        // reassigned in the w1 section, so every such read must come before that reassignment.
        state.w48 = state.w59 ^ state.w48;
        state.w70 = state.w70 & state.w48;
        state.w70 = state.w123 ^ state.w70;
        state.w150 = state.w48 & ~state.w150;
        state.w150 = state.w122 ^ state.w150;
        state.w150 = state.w150 & ~state.w86;
        state.w131 = state.w48 & ~state.w131;
        state.w131 = state.w153 ^ state.w131;
        state.w93 = state.w48 & ~state.w93;
        state.w93 = state.w114 ^ state.w93;
        state.w93 = state.w86 | state.w93;
        state.w93 = state.w70 ^ state.w93;
        // XOR-into update of w37. This value drives the large section that follows. w37 is updated
        // a second time much later, and only the steps after that second update see the newer
        // value.
        state.w37 = state.w93 ^ state.w37;
        state.w93 = state.w37 | state.w103;
        state.w93 = state.w157 ^ state.w93;
        state.w93 = state.w7 & ~state.w93;
        // w141 still holds w88 XOR w53 from the opening steps and now also takes in w37.
        state.w141 = state.w141 ^ state.w37;
        state.w157 = state.w37 & ~state.w146;
        state.w157 = state.w140 ^ state.w157;
        state.w70 = state.w157 & state.w7;
        state.w70 = state.w157 ^ state.w70;
        state.w70 = state.w61 & ~state.w70;
        state.w112 = state.w37 | state.w112;
        state.w112 = state.w77 ^ state.w112;
        state.w112 = state.w7 & state.w112;
        state.w159 = state.w159 & ~state.w37;
        state.w159 = state.w89 ^ state.w159;
        state.w159 = state.w7 & ~state.w159;
        state.w118 = state.w37 & ~state.w118;
        state.w118 = state.w146 ^ state.w118;
        state.w159 = state.w118 ^ state.w159;
        state.w158 = state.w158 & ~state.w37;
        state.w158 = state.w53 ^ state.w158;
        state.w93 = state.w158 ^ state.w93;
        state.w93 = state.w61 & state.w93;
        state.w140 = state.w140 & ~state.w37;
        state.w140 = state.w139 ^ state.w140;
        state.w140 = state.w7 & ~state.w140;
        state.w140 = state.w141 ^ state.w140;
        state.w93 = state.w140 ^ state.w93;
        state.w2 = state.w93 ^ state.w2;
        // w93, w140, w158 and w118 all receive w135 OR w2. Each copy is then changed along its own
        // path, and w118 becomes w2 AND NOT w135 two steps below.
        state.w93 = state.w135 | state.w2;
        state.w140 = state.w135 | state.w2;
        state.w141 = state.w135 & ~state.w2;
        state.w158 = state.w135 | state.w2;
        state.w118 = state.w2 | state.w135;
        // w135 XOR (w2 OR w135) equals w2 AND NOT w135. With w2=1100 and w135=1010: OR gives 1110,
        // and XOR with 1010 gives 0100.
        state.w118 = state.w135 ^ state.w118;
        // Reads the incoming w103 one last time, after its earlier reads near the top and in the
        // w93 step. From here on w103 holds this OR-then-XOR result, and it is later reused as
        // scratch in the w15 section.
        state.w103 = state.w37 | state.w103;
        state.w103 = state.w149 ^ state.w103;
        state.w67 = state.w37 | state.w67;
        state.w67 = state.w146 ^ state.w67;
        state.w112 = state.w67 ^ state.w112;
        state.w67 = state.w21 & ~state.w37;
        state.w146 = state.w146 & ~state.w37;
        state.w146 = state.w164 ^ state.w146;
        // OR then AND NOT w5 two steps below reduces w164 to w37 AND NOT w5. With w37=1100 and
        // w5=1010: OR gives 1110, and masking with 0101 gives 0100. The intermediate OR is read
        // first, by w149 and w89.
        state.w164 = state.w37 | state.w5;
        state.w149 = state.w21 & state.w164;
        state.w89 = state.w21 & state.w164;
        state.w164 = state.w164 & ~state.w5;
        state.w149 = state.w164 ^ state.w149;
        state.w149 = state.w29 & ~state.w149;
        state.w164 = state.w21 & ~state.w37;
        state.w157 = state.w21 & state.w37;
        state.w114 = state.w5 & ~state.w37;
        state.w89 = state.w114 ^ state.w89;
        state.w101 = state.w89 ^ state.w101;
        state.w101 = state.w84 & state.w101;
        state.w114 = state.w21 & state.w114;
        state.w114 = state.w5 ^ state.w114;
        state.w89 = state.w37 & state.w5;
        state.w157 = state.w89 ^ state.w157;
        state.w157 = state.w29 & ~state.w157;
        state.w157 = state.w114 ^ state.w157;
        state.w153 = state.w21 & state.w89;
        state.w153 = state.w29 & ~state.w153;
        state.w153 = state.w120 ^ state.w153;
        state.w101 = state.w153 ^ state.w101;
        // Order matters: w153 must read w101 before the next step overwrites w101 with w121 AND
        // w101.
        state.w153 = state.w101 | state.w121;
        state.w101 = state.w121 & state.w101;
        state.w120 = state.w21 & ~state.w89;
        state.w120 = state.w29 & ~state.w120;
        state.w122 = state.w21 & ~state.w89;
        state.w122 = state.w37 ^ state.w122;
        state.w96 = state.w122 ^ state.w96;
        state.w96 = state.w84 & ~state.w96;
        state.w164 = state.w89 ^ state.w164;
        state.w122 = state.w29 & state.w164;
        state.w122 = state.w114 ^ state.w122;
        state.w122 = state.w84 & ~state.w122;
        state.w164 = state.w29 & state.w164;
        state.w89 = state.w5 & ~state.w89;
        state.w67 = state.w89 ^ state.w67;
        state.w164 = state.w67 ^ state.w164;
        state.w164 = state.w84 & ~state.w164;
        state.w164 = state.w157 ^ state.w164;
        state.w89 = state.w21 & ~state.w89;
        state.w89 = state.w37 ^ state.w89;
        state.w149 = state.w89 ^ state.w149;
        state.w96 = state.w149 ^ state.w96;
        state.w149 = state.w96 | state.w121;
        state.w149 = state.w164 ^ state.w149;
        // w149 is XORed with w48 as its final step and then serves as a mask throughout the w24
        // section, for example in the w158, w95 and w103 computations.
        state.w149 = state.w149 ^ state.w48;
        state.w158 = state.w149 & ~state.w158;
        state.w96 = state.w121 & state.w96;
        state.w96 = state.w164 ^ state.w96;
        // XOR-into update of w34. Earlier steps read the incoming w34. Every later step, starting
        // with w118 AND NOT w34 just below, reads this new value.
        state.w34 = state.w96 ^ state.w34;
        state.w96 = state.w118 & ~state.w34;
        state.w120 = state.w89 ^ state.w120;
        state.w122 = state.w120 ^ state.w122;
        state.w101 = state.w122 ^ state.w101;
        state.w52 = state.w101 ^ state.w52;
        state.w153 = state.w122 ^ state.w153;
        state.w62 = state.w153 ^ state.w62;
        // w0 XOR (w62 AND NOT w0) equals w0 OR w62. With w62=1100 and w0=1010: AND NOT gives 0100,
        // and XOR with 1010 gives 1110.
        state.w153 = state.w62 & ~state.w0;
        state.w153 = state.w0 ^ state.w153;
        state.w122 = state.w62 & state.w0;
        // w88 still holds w45 XOR w29 from the opening steps. Here it is ORed with the updated w37
        // and carried on into w22.
        state.w88 = state.w37 | state.w88;
        state.w88 = state.w129 ^ state.w88;
        state.w88 = state.w7 & ~state.w88;
        state.w88 = state.w146 ^ state.w88;
        state.w70 = state.w88 ^ state.w70;
        state.w22 = state.w70 ^ state.w22;
        state.w98 = state.w37 | state.w98;
        state.w98 = state.w77 ^ state.w98;
        state.w98 = state.w7 & ~state.w98;
        state.w98 = state.w104 ^ state.w98;
        state.w98 = state.w61 & ~state.w98;
        state.w98 = state.w112 ^ state.w98;
        // After w4 is updated, the next steps build its combinations with w20. With w4=1100 and
        // w20=1010: w98=1000, w112=0010, w104=0100, w70=0010, w146=0110, w129=1110. w101, defined
        // as (w20 OR w4) AND NOT w20, equals w104 at 0100.
        state.w4 = state.w98 ^ state.w4;
        state.w98 = state.w4 & state.w20;
        state.w112 = state.w20 & ~state.w98;
        state.w104 = state.w4 & ~state.w20;
        state.w77 = state.w104 & ~state.w36;
        state.w70 = state.w20 & ~state.w4;
        state.w88 = state.w36 & state.w70;
        state.w146 = state.w4 ^ state.w20;
        state.w129 = state.w20 | state.w4;
        state.w101 = state.w129 & ~state.w20;
        // w139 is rewritten for the first time since the opening steps, which read it as w45 AND
        // w29. Here it is ORed with w37 and carried into w16.
        state.w139 = state.w37 | state.w139;
        state.w139 = state.w113 ^ state.w139;
        state.w139 = state.w139 & state.w7;
        state.w139 = state.w103 ^ state.w139;
        state.w139 = state.w139 & state.w61;
        state.w139 = state.w159 ^ state.w139;
        state.w16 = state.w139 ^ state.w16;
        state.w107 = state.w48 & ~state.w107;
        state.w107 = state.w13 ^ state.w107;
        state.w107 = state.w86 | state.w107;
        state.w111 = state.w48 & state.w111;
        state.w111 = state.w110 ^ state.w111;
        state.w150 = state.w111 ^ state.w150;
        state.w15 = state.w150 ^ state.w15;
        // w150 holds w15 XOR w39 for the next step only. It is reused a few steps further down for
        // a different expression.
        state.w150 = state.w15 ^ state.w39;
        state.w111 = state.w150 & state.w31;
        state.w111 = state.w151 ^ state.w111;
        state.w71 = state.w111 ^ state.w71;
        // w111 holds w15 AND NOT w61, so w61 OR w111 on the next step equals w61 OR w15. The same
        // w111 feeds w110, w13 and later w111 OR w39.
        state.w111 = state.w15 & ~state.w61;
        state.w151 = state.w61 | state.w111;
        state.w151 = state.w151 & ~state.w39;
        state.w110 = state.w111 & ~state.w39;
        state.w110 = state.w111 ^ state.w110;
        state.w110 = state.w110 & state.w31;
        state.w13 = state.w111 ^ state.w39;
        state.w13 = state.w31 & state.w13;
        state.w111 = state.w39 | state.w111;
        state.w139 = state.w15 ^ state.w61;
        state.w136 = state.w139 ^ state.w136;
        state.w159 = state.w15 & ~state.w39;
        state.w68 = state.w159 ^ state.w68;
        state.w68 = state.w68 & ~state.w23;
        state.w159 = state.w15 & ~state.w39;
        state.w159 = state.w139 ^ state.w159;
        state.w159 = state.w159 & state.w31;
        state.w159 = state.w151 ^ state.w159;
        state.w159 = state.w23 | state.w159;
        state.w151 = state.w15 | state.w61;
        state.w103 = state.w31 & ~state.w151;
        state.w103 = state.w150 ^ state.w103;
        state.w79 = state.w103 ^ state.w79;
        state.w151 = state.w39 | state.w151;
        state.w151 = state.w15 ^ state.w151;
        state.w103 = state.w61 & ~state.w15;
        state.w150 = state.w61 & ~state.w103;
        state.w150 = state.w39 | state.w150;
        state.w150 = state.w103 ^ state.w150;
        state.w150 = state.w31 & state.w150;
        state.w150 = state.w139 ^ state.w150;
        state.w160 = state.w150 ^ state.w160;
        state.w76 = state.w103 ^ state.w76;
        state.w76 = state.w76 & ~state.w23;
        state.w76 = state.w110 ^ state.w76;
        state.w76 = state.w7 & ~state.w76;
        state.w76 = state.w79 ^ state.w76;
        // After w32 is updated, the steps below form its combinations with w16. With w32=1100 and
        // w16=1010: w76=0100; w79, defined as w32 AND NOT w76, is 1000, the same as w150; and w89,
        // defined as w120 OR w32, is 1110, the same as w113.
        state.w32 = state.w76 ^ state.w32;
        state.w76 = state.w32 & ~state.w16;
        state.w79 = state.w32 & ~state.w76;
        state.w110 = state.w0 | state.w32;
        state.w150 = state.w32 & state.w16;
        state.w139 = state.w150 & state.w0;
        state.w113 = state.w16 | state.w32;
        state.w120 = state.w16 & ~state.w32;
        state.w89 = state.w120 | state.w32;
        state.w164 = state.w16 ^ state.w32;
        state.w157 = state.w0 | state.w164;
        // Reads w103 as the value set in the w15 steps just above, w61 AND NOT w15, not the one
        // from the w37 section.
        state.w103 = state.w39 | state.w103;
        state.w13 = state.w103 ^ state.w13;
        state.w142 = state.w13 ^ state.w142;
        state.w142 = state.w7 & state.w142;
        state.w142 = state.w160 ^ state.w142;
        state.w50 = state.w142 ^ state.w50;
        state.w142 = state.w15 & state.w61;
        state.w111 = state.w142 ^ state.w111;
        state.w111 = state.w31 | state.w111;
        state.w111 = state.w128 ^ state.w111;
        state.w94 = state.w111 ^ state.w94;
        state.w94 = state.w94 & state.w7;
        state.w94 = state.w71 ^ state.w94;
        // XOR-into update of w28, followed by its combinations with w6 and w36. w160 and w128
        // receive the same value, w6 AND NOT w28 AND NOT w36, and w13 matches w128 before that
        // mask. The duplicates are kept because each is later changed separately.
        state.w28 = state.w94 ^ state.w28;
        state.w94 = state.w28 | state.w6;
        state.w94 = state.w36 & ~state.w94;
        state.w71 = state.w28 | state.w36;
        state.w111 = state.w28 | state.w6;
        state.w128 = state.w6 & ~state.w28;
        state.w160 = state.w128 & ~state.w36;
        state.w128 = state.w128 & ~state.w36;
        state.w13 = state.w6 & ~state.w28;
        state.w142 = state.w142 & ~state.w39;
        state.w103 = state.w142 & state.w31;
        state.w103 = state.w136 ^ state.w103;
        state.w68 = state.w103 ^ state.w68;
        state.w68 = state.w7 & ~state.w68;
        state.w142 = state.w31 & ~state.w142;
        state.w142 = state.w151 ^ state.w142;
        state.w159 = state.w142 ^ state.w159;
        state.w68 = state.w159 ^ state.w68;
        state.w54 = state.w68 ^ state.w54;
        state.w68 = state.w54 & ~state.w0;
        state.w115 = state.w48 & ~state.w115;
        state.w115 = state.w95 ^ state.w115;
        state.w107 = state.w115 ^ state.w107;
        // XOR-into update of w19. The long stretch that follows masks w3, w35, w91, w92, w116,
        // w125, w134 and w163 with it, and uses w11, w57 and w27 to steer the results.
        state.w19 = state.w107 ^ state.w19;
        state.w107 = state.w3 & ~state.w19;
        state.w107 = state.w134 ^ state.w107;
        state.w107 = state.w107 & ~state.w11;
        state.w162 = state.w19 | state.w162;
        state.w162 = state.w91 ^ state.w162;
        state.w162 = state.w162 ^ state.w11;
        state.w115 = state.w92 & ~state.w19;
        state.w115 = state.w116 ^ state.w115;
        state.w95 = state.w19 | state.w91;
        state.w95 = state.w3 ^ state.w95;
        state.w108 = state.w95 ^ state.w108;
        state.w95 = state.w35 & ~state.w19;
        state.w95 = state.w92 ^ state.w95;
        state.w95 = state.w95 & state.w11;
        state.w159 = state.w19 | state.w35;
        state.w159 = state.w91 ^ state.w159;
        state.w159 = state.w11 | state.w159;
        state.w142 = state.w19 | state.w35;
        state.w151 = state.w116 ^ state.w19;
        state.w151 = state.w11 & ~state.w151;
        state.w151 = state.w142 ^ state.w151;
        state.w151 = state.w57 | state.w151;
        state.w142 = state.w3 & ~state.w19;
        state.w142 = state.w11 | state.w142;
        state.w103 = state.w134 & ~state.w19;
        state.w103 = state.w134 ^ state.w103;
        state.w126 = state.w103 ^ state.w126;
        state.w126 = state.w57 | state.w126;
        state.w107 = state.w103 ^ state.w107;
        state.w107 = state.w57 | state.w107;
        state.w95 = state.w103 ^ state.w95;
        state.w95 = state.w95 & ~state.w57;
        state.w95 = state.w19 ^ state.w95;
        state.w95 = state.w27 & ~state.w95;
        state.w161 = state.w103 ^ state.w161;
        state.w103 = state.w11 | state.w19;
        state.w151 = state.w103 ^ state.w151;
        state.w151 = state.w27 & ~state.w151;
        state.w103 = state.w116 & ~state.w19;
        state.w103 = state.w35 ^ state.w103;
        state.w103 = state.w103 & state.w11;
        state.w103 = state.w35 ^ state.w103;
        state.w103 = state.w57 | state.w103;
        state.w136 = state.w19 | state.w91;
        // Rewrites w134 only after all the reads of its earlier value above (w134 AND NOT w19, and
        // the XOR with that), so those steps still see the incoming value.
        state.w134 = state.w134 & ~state.w19;
        state.w134 = state.w92 ^ state.w134;
        state.w75 = state.w134 ^ state.w75;
        state.w75 = state.w75 & ~state.w57;
        state.w75 = state.w162 ^ state.w75;
        state.w162 = state.w125 & ~state.w19;
        state.w162 = state.w3 ^ state.w162;
        state.w162 = state.w162 & state.w11;
        state.w162 = state.w136 ^ state.w162;
        state.w126 = state.w162 ^ state.w126;
        state.w116 = state.w116 & ~state.w19;
        state.w116 = state.w91 ^ state.w116;
        state.w91 = state.w11 & ~state.w116;
        state.w91 = state.w115 ^ state.w91;
        state.w103 = state.w91 ^ state.w103;
        state.w151 = state.w103 ^ state.w151;
        state.w42 = state.w151 ^ state.w42;
        state.w142 = state.w116 ^ state.w142;
        state.w107 = state.w142 ^ state.w107;
        state.w95 = state.w107 ^ state.w95;
        state.w38 = state.w95 ^ state.w38;
        state.w163 = state.w19 | state.w163;
        state.w163 = state.w125 ^ state.w163;
        state.w159 = state.w163 ^ state.w159;
        state.w159 = state.w159 & ~state.w57;
        state.w159 = state.w161 ^ state.w159;
        state.w159 = state.w27 & ~state.w159;
        state.w159 = state.w126 ^ state.w159;
        // XOR-into update of w24. The section that follows builds many combinations of w24 with
        // w2, w135, w149, w32 and w0.
        state.w24 = state.w159 ^ state.w24;
        state.w159 = state.w2 | state.w24;
        state.w93 = state.w159 ^ state.w93;
        state.w158 = state.w93 ^ state.w158;
        state.w158 = state.w32 & ~state.w158;
        state.w159 = state.w135 | state.w159;
        state.w159 = state.w149 | state.w159;
        state.w89 = state.w24 & state.w89;
        state.w89 = state.w32 ^ state.w89;
        state.w126 = state.w135 | state.w24;
        state.w161 = state.w24 & state.w120;
        state.w125 = state.w2 ^ state.w24;
        state.w95 = state.w149 | state.w125;
        state.w107 = state.w125 & ~state.w135;
        state.w107 = state.w2 ^ state.w107;
        state.w142 = state.w125 ^ state.w135;
        state.w116 = state.w125 & ~state.w135;
        state.w151 = state.w24 & state.w32;
        state.w151 = state.w0 | state.w151;
        state.w151 = state.w89 ^ state.w151;
        state.w89 = state.w2 & ~state.w24;
        state.w103 = state.w89 & ~state.w135;
        state.w103 = state.w103 & ~state.w149;
        state.w159 = state.w89 ^ state.w159;
        state.w159 = state.w32 & ~state.w159;
        state.w91 = state.w89 | state.w24;
        state.w115 = state.w91 ^ state.w135;
        state.w103 = state.w115 ^ state.w103;
        state.w89 = state.w89 & ~state.w149;
        state.w89 = state.w93 ^ state.w89;
        state.w89 = state.w32 & state.w89;
        state.w89 = state.w103 ^ state.w89;
        state.w103 = state.w24 & state.w2;
        state.w93 = state.w103 & ~state.w149;
        state.w93 = state.w107 ^ state.w93;
        state.w93 = state.w32 & ~state.w93;
        state.w115 = state.w103 & ~state.w135;
        state.w115 = state.w103 ^ state.w115;
        state.w95 = state.w115 ^ state.w95;
        state.w95 = state.w32 & ~state.w95;
        state.w115 = state.w115 & ~state.w149;
        state.w115 = state.w126 ^ state.w115;
        state.w93 = state.w115 ^ state.w93;
        state.w103 = state.w149 | state.w103;
        state.w103 = state.w142 ^ state.w103;
        state.w159 = state.w103 ^ state.w159;
        state.w103 = state.w164 ^ state.w24;
        state.w142 = state.w24 & ~state.w120;
        state.w142 = state.w150 ^ state.w142;
        state.w115 = state.w24 & state.w150;
        state.w157 = state.w115 ^ state.w157;
        state.w115 = state.w24 & ~state.w135;
        // w140 still holds w135 OR w2 from the w37 section and now takes in w24.
        state.w140 = state.w24 ^ state.w140;
        state.w126 = state.w149 & ~state.w140;
        state.w126 = state.w107 ^ state.w126;
        state.w95 = state.w126 ^ state.w95;
        state.w126 = state.w24 & ~state.w164;
        state.w126 = state.w164 ^ state.w126;
        state.w113 = state.w24 & ~state.w113;
        state.w113 = state.w120 ^ state.w113;
        state.w107 = state.w24 & ~state.w2;
        state.w162 = state.w24 & ~state.w107;
        state.w136 = state.w135 | state.w162;
        state.w136 = state.w125 ^ state.w136;
        state.w136 = state.w136 & ~state.w149;
        state.w136 = state.w140 ^ state.w136;
        state.w158 = state.w136 ^ state.w158;
        state.w116 = state.w162 ^ state.w116;
        state.w115 = state.w162 ^ state.w115;
        state.w162 = state.w107 & ~state.w135;
        state.w162 = state.w107 ^ state.w162;
        state.w136 = state.w32 & ~state.w162;
        state.w140 = state.w135 | state.w107;
        state.w140 = state.w107 ^ state.w140;
        state.w140 = state.w149 & ~state.w140;
        state.w140 = state.w125 ^ state.w140;
        state.w136 = state.w140 ^ state.w136;
        state.w140 = state.w149 | state.w107;
        state.w140 = state.w115 ^ state.w140;
        state.w140 = state.w32 & state.w140;
        state.w140 = state.w162 ^ state.w140;
        state.w107 = state.w135 | state.w107;
        state.w107 = state.w91 ^ state.w107;
        state.w107 = state.w149 | state.w107;
        state.w107 = state.w116 ^ state.w107;
        state.w107 = state.w107 ^ state.w32;
        // From here to w150, each intermediate is ORed with w0 or masked by it before being XORed
        // with a partner value. Several of these results are read again in the w8 section.
        state.w116 = state.w24 & ~state.w76;
        state.w116 = state.w79 ^ state.w116;
        state.w91 = state.w0 | state.w116;
        state.w91 = state.w113 ^ state.w91;
        state.w116 = state.w0 | state.w116;
        state.w116 = state.w76 ^ state.w116;
        state.w113 = state.w24 & ~state.w32;
        state.w113 = state.w120 ^ state.w113;
        state.w113 = state.w0 | state.w113;
        state.w113 = state.w142 ^ state.w113;
        state.w79 = state.w24 & ~state.w79;
        state.w79 = state.w164 ^ state.w79;
        state.w79 = state.w0 | state.w79;
        state.w79 = state.w161 ^ state.w79;
        state.w161 = state.w24 & ~state.w32;
        state.w161 = state.w32 ^ state.w161;
        state.w164 = state.w161 & ~state.w0;
        state.w164 = state.w24 ^ state.w164;
        state.w161 = state.w0 | state.w161;
        state.w76 = state.w24 & state.w76;
        state.w76 = state.w32 ^ state.w76;
        state.w161 = state.w76 ^ state.w161;
        state.w142 = state.w0 | state.w76;
        state.w142 = state.w103 ^ state.w142;
        state.w120 = state.w24 & ~state.w32;
        state.w120 = state.w0 | state.w120;
        state.w120 = state.w126 ^ state.w120;
        state.w150 = state.w24 & state.w150;
        state.w150 = state.w16 ^ state.w150;
        state.w150 = state.w0 & state.w150;
        state.w150 = state.w103 ^ state.w150;
        state.w87 = state.w163 ^ state.w87;
        state.w87 = state.w57 | state.w87;
        state.w87 = state.w108 ^ state.w87;
        state.w87 = state.w87 & state.w27;
        state.w87 = state.w75 ^ state.w87;
        // XOR-into update of w44, followed by combinations of w44 and w6 that are then masked by
        // w28 and w36. Each of w163 and w75 gets a value that is later XORed with a different
        // partner.
        state.w44 = state.w87 ^ state.w44;
        state.w87 = state.w44 & ~state.w6;
        state.w75 = state.w6 & ~state.w44;
        state.w108 = state.w75 & ~state.w28;
        state.w108 = state.w75 ^ state.w108;
        state.w108 = state.w108 & ~state.w36;
        state.w75 = state.w75 & ~state.w28;
        state.w75 = state.w87 ^ state.w75;
        state.w163 = state.w75 & ~state.w36;
        state.w75 = state.w75 & ~state.w36;
        state.w103 = state.w44 ^ state.w6;
        state.w126 = state.w103 & ~state.w28;
        state.w162 = state.w44 & state.w6;
        state.w115 = state.w6 & ~state.w162;
        state.w71 = state.w115 ^ state.w71;
        state.w125 = state.w28 | state.w115;
        state.w125 = state.w87 ^ state.w125;
        state.w125 = state.w125 ^ state.w36;
        state.w111 = state.w115 ^ state.w111;
        state.w134 = state.w111 & ~state.w36;
        state.w75 = state.w111 ^ state.w75;
        state.w13 = state.w162 ^ state.w13;
        state.w160 = state.w13 ^ state.w160;
        state.w92 = state.w162 & ~state.w28;
        state.w92 = state.w92 & ~state.w36;
        state.w92 = state.w115 ^ state.w92;
        state.w115 = state.w28 | state.w162;
        state.w67 = state.w6 | state.w44;
        state.w114 = state.w67 & ~state.w28;
        state.w123 = state.w28 | state.w67;
        state.w123 = state.w67 ^ state.w123;
        state.w123 = state.w123 ^ state.w36;
        state.w59 = state.w28 | state.w67;
        state.w59 = state.w87 ^ state.w59;
        // w72 has held w6 OR w36 since the w36 update and is only now XORed with w59.
        state.w72 = state.w59 ^ state.w72;
        state.w59 = state.w67 & ~state.w28;
        state.w59 = state.w162 ^ state.w59;
        state.w59 = state.w59 & ~state.w36;
        state.w87 = state.w67 & ~state.w6;
        state.w163 = state.w87 ^ state.w163;
        state.w126 = state.w87 ^ state.w126;
        state.w128 = state.w126 ^ state.w128;
        state.w126 = state.w36 & ~state.w126;
        state.w126 = state.w111 ^ state.w126;
        state.w111 = state.w28 | state.w87;
        state.w111 = state.w162 ^ state.w111;
        state.w134 = state.w111 ^ state.w134;
        state.w114 = state.w87 ^ state.w114;
        state.w114 = state.w36 | state.w114;
        state.w114 = state.w13 ^ state.w114;
        state.w67 = state.w28 | state.w67;
        state.w67 = state.w103 ^ state.w67;
        state.w59 = state.w67 ^ state.w59;
        // w48 is repurposed here, combining the incoming w78 with the w48 from earlier. All reads
        // of the earlier w48 as a mask come before this step.
        state.w48 = state.w78 & state.w48;
        state.w48 = state.w69 ^ state.w48;
        state.w86 = state.w48 | state.w86;
        state.w86 = state.w131 ^ state.w86;
        // XOR-into update of w1. The steps below combine w1 with w17, w25 and w33, and w1 also
        // masks the incoming w65, w127, w137 and w64.
        state.w1 = state.w86 ^ state.w1;
        // w17 AND NOT (w17 AND w1) on the next step equals w17 AND NOT w1.
        state.w86 = state.w17 & state.w1;
        state.w131 = state.w17 & ~state.w86;
        state.w131 = state.w25 | state.w131;
        state.w131 = state.w33 & state.w131;
        state.w73 = state.w86 ^ state.w73;
        state.w73 = state.w33 & ~state.w73;
        state.w133 = state.w73 ^ state.w133;
        state.w133 = state.w63 | state.w133;
        state.w73 = state.w86 & ~state.w25;
        state.w73 = state.w86 ^ state.w73;
        state.w86 = state.w33 & state.w73;
        state.w73 = state.w33 & ~state.w73;
        state.w48 = state.w1 ^ state.w17;
        state.w69 = state.w25 | state.w48;
        state.w78 = state.w25 | state.w48;
        state.w78 = state.w48 ^ state.w78;
        state.w78 = state.w33 & ~state.w78;
        state.w67 = state.w48 & ~state.w25;
        state.w67 = state.w48 ^ state.w67;
        state.w86 = state.w67 ^ state.w86;
        state.w131 = state.w67 ^ state.w131;
        state.w85 = state.w48 ^ state.w85;
        state.w78 = state.w85 ^ state.w78;
        state.w78 = state.w9 | state.w78;
        state.w78 = state.w131 ^ state.w78;
        state.w78 = state.w63 | state.w78;
        state.w131 = state.w33 & state.w85;
        state.w85 = state.w85 & ~state.w33;
        state.w48 = state.w25 | state.w48;
        state.w48 = state.w1 ^ state.w48;
        state.w67 = state.w1 & ~state.w17;
        state.w67 = state.w67 ^ state.w25;
        state.w85 = state.w67 ^ state.w85;
        state.w103 = state.w25 | state.w1;
        state.w103 = state.w33 & ~state.w103;
        state.w103 = state.w48 ^ state.w103;
        state.w103 = state.w103 & ~state.w9;
        state.w48 = state.w1 | state.w17;
        state.w13 = state.w33 & state.w48;
        state.w13 = state.w67 ^ state.w13;
        state.w103 = state.w13 ^ state.w103;
        state.w48 = state.w48 & ~state.w17;
        state.w131 = state.w48 ^ state.w131;
        state.w131 = state.w9 | state.w131;
        state.w131 = state.w86 ^ state.w131;
        state.w131 = state.w63 & state.w131;
        state.w65 = state.w1 | state.w65;
        state.w65 = state.w97 ^ state.w65;
        // XOR-into update of w60, whose value then masks the w28 and w44 intermediates from the
        // section above.
        state.w60 = state.w65 ^ state.w60;
        state.w65 = state.w38 | state.w60;
        state.w128 = state.w60 & ~state.w128;
        state.w128 = state.w75 ^ state.w128;
        state.w71 = state.w60 & state.w71;
        state.w71 = state.w108 ^ state.w71;
        state.w71 = state.w71 | state.w52;
        state.w108 = state.w60 & ~state.w22;
        state.w75 = state.w22 | state.w108;
        state.w94 = state.w60 & ~state.w94;
        state.w94 = state.w134 ^ state.w94;
        state.w115 = state.w60 & ~state.w115;
        state.w115 = state.w163 ^ state.w115;
        state.w115 = state.w52 | state.w115;
        state.w163 = state.w22 | state.w60;
        state.w92 = state.w60 & state.w92;
        state.w92 = state.w125 ^ state.w92;
        state.w71 = state.w92 ^ state.w71;
        // Updates w3. Every earlier read of w3 used its incoming value; only later steps, such as
        // w57 AND w3 in the w57 section, see this one.
        state.w3 = state.w71 ^ state.w3;
        state.w59 = state.w60 & ~state.w59;
        state.w59 = state.w126 ^ state.w59;
        state.w115 = state.w59 ^ state.w115;
        state.w115 = state.w115 ^ state.w17;
        state.w59 = state.w60 & state.w22;
        state.w126 = state.w22 & ~state.w60;
        state.w71 = state.w38 & ~state.w126;
        state.w92 = state.w22 & ~state.w126;
        state.w72 = state.w60 & state.w72;
        state.w72 = state.w123 ^ state.w72;
        state.w72 = state.w52 | state.w72;
        state.w72 = state.w94 ^ state.w72;
        state.w23 = state.w72 ^ state.w23;
        state.w160 = state.w60 & state.w160;
        state.w160 = state.w114 ^ state.w160;
        state.w160 = state.w160 & ~state.w52;
        state.w160 = state.w128 ^ state.w160;
        // Updates w5. The w37 section read its incoming value; the w27, w84, w37 and w21 steps
        // below read this one.
        state.w5 = state.w160 ^ state.w5;
        state.w160 = state.w60 ^ state.w22;
        state.w127 = state.w1 | state.w127;
        state.w127 = state.w80 ^ state.w127;
        state.w10 = state.w127 ^ state.w10;
        state.w127 = state.w1 & ~state.w25;
        state.w127 = state.w17 ^ state.w127;
        state.w73 = state.w127 ^ state.w73;
        state.w127 = state.w25 | state.w1;
        state.w127 = state.w1 ^ state.w127;
        state.w80 = state.w33 & ~state.w127;
        state.w80 = state.w69 ^ state.w80;
        state.w80 = state.w9 | state.w80;
        state.w137 = state.w1 | state.w137;
        state.w137 = state.w152 ^ state.w137;
        // XOR-into update of w8, which then masks several intermediates left by the w24 section
        // before they are combined with w62.
        state.w8 = state.w137 ^ state.w8;
        state.w151 = state.w8 & state.w151;
        state.w151 = state.w116 ^ state.w151;
        state.w151 = state.w62 & state.w151;
        state.w157 = state.w8 & state.w157;
        state.w157 = state.w79 ^ state.w157;
        state.w157 = state.w157 | state.w62;
        state.w76 = state.w8 & state.w76;
        state.w76 = state.w139 ^ state.w76;
        state.w76 = state.w62 | state.w76;
        state.w120 = state.w8 & state.w120;
        state.w120 = state.w91 ^ state.w120;
        state.w120 = state.w120 & ~state.w62;
        state.w161 = state.w8 & state.w161;
        state.w161 = state.w113 ^ state.w161;
        state.w76 = state.w161 ^ state.w76;
        // Updates w41. Earlier steps combined the incoming w41 with w57; the w57 section near the
        // end reads this value.
        state.w41 = state.w76 ^ state.w41;
        state.w164 = state.w8 & ~state.w164;
        state.w164 = state.w142 ^ state.w164;
        state.w157 = state.w164 ^ state.w157;
        state.w27 = state.w157 ^ state.w27;
        state.w157 = state.w5 & ~state.w27;
        state.w157 = state.w5 ^ state.w157;
        state.w142 = state.w27 | state.w5;
        state.w76 = state.w5 ^ state.w27;
        state.w161 = state.w5 & ~state.w27;
        state.w151 = state.w164 ^ state.w151;
        state.w31 = state.w151 ^ state.w31;
        state.w110 = state.w8 & state.w110;
        state.w110 = state.w150 ^ state.w110;
        state.w120 = state.w110 ^ state.w120;
        state.w84 = state.w120 ^ state.w84;
        state.w120 = state.w5 | state.w84;
        state.w110 = state.w5 & ~state.w84;
        state.w64 = state.w64 & ~state.w1;
        state.w64 = state.w145 ^ state.w64;
        // XOR-into update of w58, followed by its combinations with w34 and w42 that the w26
        // section reads.
        state.w58 = state.w64 ^ state.w58;
        state.w64 = state.w42 & state.w58;
        state.w145 = state.w34 ^ state.w58;
        state.w150 = state.w42 & state.w145;
        state.w151 = state.w34 & ~state.w58;
        state.w164 = state.w58 | state.w151;
        state.w113 = state.w34 | state.w58;
        state.w91 = state.w58 & ~state.w34;
        state.w139 = state.w58 & ~state.w91;
        state.w79 = state.w50 & ~state.w91;
        state.w116 = state.w1 & ~state.w25;
        state.w137 = state.w116 & ~state.w33;
        state.w137 = state.w9 | state.w137;
        state.w137 = state.w85 ^ state.w137;
        state.w133 = state.w137 ^ state.w133;
        state.w40 = state.w133 ^ state.w40;
        state.w140 = state.w40 & ~state.w140;
        state.w140 = state.w136 ^ state.w140;
        // Second update of w15. The steps after the w32 update read the earlier value; the next
        // steps read this one.
        state.w15 = state.w140 ^ state.w15;
        state.w140 = state.w15 & ~state.w23;
        state.w136 = state.w31 | state.w15;
        state.w133 = state.w15 & state.w23;
        state.w89 = state.w40 & ~state.w89;
        state.w89 = state.w158 ^ state.w89;
        state.w89 = state.w89 ^ state.w1;
        state.w158 = state.w89 & state.w115;
        state.w95 = state.w40 & ~state.w95;
        state.w95 = state.w107 ^ state.w95;
        // Second update of w37. The w21 steps below read this value, while the large section after
        // the first update read the earlier one.
        state.w37 = state.w95 ^ state.w37;
        state.w95 = state.w37 & ~state.w5;
        state.w107 = state.w5 | state.w37;
        state.w93 = state.w40 & state.w93;
        state.w93 = state.w159 ^ state.w93;
        state.w19 = state.w93 ^ state.w19;
        state.w93 = state.w19 & ~state.w27;
        state.w159 = state.w27 | state.w19;
        state.w116 = state.w33 & state.w116;
        state.w116 = state.w127 ^ state.w116;
        state.w116 = state.w9 | state.w116;
        state.w116 = state.w73 ^ state.w116;
        state.w131 = state.w116 ^ state.w131;
        // XOR-into update of w26. Many steps below mask it against w34, w58, w91, w135 and others.
        state.w26 = state.w131 ^ state.w26;
        state.w131 = state.w26 & ~state.w113;
        state.w131 = state.w42 & state.w131;
        state.w73 = state.w26 & ~state.w58;
        state.w73 = state.w42 | state.w73;
        state.w113 = state.w113 ^ state.w26;
        state.w131 = state.w113 ^ state.w131;
        state.w127 = state.w26 & state.w34;
        state.w127 = state.w58 ^ state.w127;
        state.w127 = state.w42 & state.w127;
        state.w137 = state.w26 & ~state.w91;
        state.w137 = state.w151 ^ state.w137;
        state.w85 = state.w42 & state.w137;
        state.w85 = state.w139 ^ state.w85;
        state.w152 = state.w26 & state.w164;
        state.w152 = state.w34 ^ state.w152;
        state.w64 = state.w152 ^ state.w64;
        state.w64 = state.w50 & state.w64;
        state.w152 = state.w135 | state.w26;
        state.w69 = state.w2 | state.w152;
        state.w152 = state.w2 | state.w152;
        state.w152 = state.w26 ^ state.w152;
        state.w128 = state.w26 & ~state.w34;
        state.w128 = state.w145 ^ state.w128;
        state.w114 = state.w42 & state.w128;
        state.w128 = state.w128 & ~state.w42;
        state.w72 = state.w26 & ~state.w139;
        state.w72 = state.w58 ^ state.w72;
        state.w94 = state.w26 & state.w135;
        state.w123 = state.w94 & ~state.w34;
        state.w123 = state.w118 ^ state.w123;
        state.w123 = state.w123 & ~state.w105;
        state.w125 = state.w94 & ~state.w2;
        state.w134 = state.w94 ^ state.w2;
        state.w134 = state.w134 | state.w34;
        state.w134 = state.w94 ^ state.w134;
        state.w134 = state.w105 | state.w134;
        state.w97 = state.w26 & ~state.w91;
        state.w97 = state.w91 ^ state.w97;
        state.w97 = state.w97 & ~state.w42;
        state.w97 = state.w137 ^ state.w97;
        state.w79 = state.w97 ^ state.w79;
        state.w97 = state.w135 ^ state.w26;
        state.w69 = state.w97 ^ state.w69;
        state.w137 = state.w34 & state.w69;
        state.w137 = state.w105 | state.w137;
        state.w69 = state.w34 & ~state.w69;
        state.w86 = state.w2 | state.w97;
        state.w48 = state.w86 | state.w34;
        state.w48 = state.w152 ^ state.w48;
        state.w134 = state.w48 ^ state.w134;
        state.w134 = state.w10 & state.w134;
        state.w86 = state.w86 & ~state.w34;
        state.w48 = state.w26 & ~state.w135;
        state.w96 = state.w48 ^ state.w96;
        state.w96 = state.w96 & ~state.w105;
        state.w152 = state.w48 ^ state.w2;
        state.w48 = state.w26 & ~state.w48;
        state.w48 = state.w2 | state.w48;
        state.w48 = state.w94 ^ state.w48;
        state.w48 = state.w34 & ~state.w48;
        state.w48 = state.w97 ^ state.w48;
        state.w13 = state.w26 & state.w91;
        state.w13 = state.w91 ^ state.w13;
        state.w13 = state.w42 & ~state.w13;
        state.w13 = state.w113 ^ state.w13;
        state.w64 = state.w13 ^ state.w64;
        state.w13 = state.w26 & ~state.w34;
        state.w13 = state.w58 ^ state.w13;
        state.w128 = state.w13 ^ state.w128;
        state.w128 = state.w50 & ~state.w128;
        state.w113 = state.w42 & ~state.w13;
        state.w113 = state.w72 ^ state.w113;
        state.w113 = state.w50 & state.w113;
        state.w72 = state.w26 & ~state.w145;
        state.w72 = state.w145 ^ state.w72;
        state.w150 = state.w72 ^ state.w150;
        state.w150 = state.w50 & ~state.w150;
        state.w150 = state.w85 ^ state.w150;
        state.w150 = state.w4 | state.w150;
        state.w72 = state.w42 & ~state.w72;
        state.w85 = state.w26 & ~state.w151;
        state.w85 = state.w145 ^ state.w85;
        state.w85 = state.w42 | state.w85;
        state.w85 = state.w13 ^ state.w85;
        state.w113 = state.w85 ^ state.w113;
        state.w150 = state.w113 ^ state.w150;
        // Second update of w7. The next step reads this value, while earlier masks such as the
        // w76, w142 and w68 steps used the value from the opening section.
        state.w7 = state.w150 ^ state.w7;
        state.w136 = state.w7 & state.w136;
        state.w150 = state.w26 & ~state.w34;
        state.w150 = state.w139 ^ state.w150;
        state.w139 = state.w42 & ~state.w150;
        state.w139 = state.w150 ^ state.w139;
        state.w150 = state.w26 & state.w58;
        state.w150 = state.w145 ^ state.w150;
        state.w145 = state.w42 & state.w150;
        state.w145 = state.w34 ^ state.w145;
        state.w145 = state.w50 & state.w145;
        state.w145 = state.w127 ^ state.w145;
        state.w145 = state.w4 | state.w145;
        state.w73 = state.w150 ^ state.w73;
        state.w128 = state.w73 ^ state.w128;
        state.w145 = state.w128 ^ state.w145;
        // XOR-into update of w21, followed by combinations of w21, w37, w5 and w84.
        state.w21 = state.w145 ^ state.w21;
        state.w145 = state.w37 & ~state.w21;
        state.w128 = state.w37 & ~state.w145;
        state.w107 = state.w145 ^ state.w107;
        state.w107 = state.w107 & ~state.w84;
        state.w107 = state.w21 ^ state.w107;
        state.w73 = state.w5 | state.w145;
        state.w73 = state.w37 ^ state.w73;
        state.w73 = state.w84 | state.w73;
        state.w150 = state.w5 | state.w145;
        state.w127 = state.w145 & ~state.w5;
        state.w113 = state.w21 & ~state.w37;
        state.w85 = state.w5 | state.w113;
        state.w13 = state.w5 | state.w113;
        state.w13 = state.w128 ^ state.w13;
        state.w128 = state.w37 | state.w113;
        state.w85 = state.w128 ^ state.w85;
        state.w85 = state.w84 | state.w85;
        state.w128 = state.w128 & ~state.w5;
        state.w128 = state.w21 ^ state.w128;
        state.w85 = state.w128 ^ state.w85;
        state.w113 = state.w113 & ~state.w5;
        state.w113 = state.w145 ^ state.w113;
        state.w110 = state.w113 ^ state.w110;
        state.w113 = state.w37 | state.w21;
        state.w95 = state.w113 ^ state.w95;
        state.w113 = state.w84 & ~state.w95;
        state.w113 = state.w21 ^ state.w113;
        state.w73 = state.w95 ^ state.w73;
        state.w95 = state.w21 ^ state.w5;
        state.w145 = state.w95 | state.w84;
        state.w145 = state.w127 ^ state.w145;
        state.w95 = state.w95 | state.w84;
        state.w95 = state.w13 ^ state.w95;
        state.w13 = state.w21 ^ state.w37;
        state.w150 = state.w13 ^ state.w150;
        state.w120 = state.w150 ^ state.w120;
        state.w150 = state.w26 & state.w164;
        state.w72 = state.w150 ^ state.w72;
        state.w72 = state.w50 & state.w72;
        state.w72 = state.w131 ^ state.w72;
        state.w72 = state.w72 & ~state.w4;
        state.w72 = state.w79 ^ state.w72;
        // Second update of w57, followed by its combinations with w41 and w3. w72 and w79 both get
        // w57 AND NOT w41, and w131, w150 and w128 all get w57 AND w41.
        state.w57 = state.w72 ^ state.w57;
        state.w72 = state.w57 & ~state.w41;
        state.w79 = state.w57 & ~state.w41;
        state.w131 = state.w57 & state.w41;
        state.w150 = state.w57 & state.w41;
        state.w13 = state.w57 & state.w3;
        state.w127 = state.w41 ^ state.w57;
        state.w127 = state.w3 & state.w127;
        state.w128 = state.w57 & state.w41;
        state.w164 = state.w26 & state.w164;
        state.w164 = state.w151 ^ state.w164;
        state.w114 = state.w164 ^ state.w114;
        state.w114 = state.w50 & ~state.w114;
        state.w114 = state.w139 ^ state.w114;
        state.w114 = state.w114 & ~state.w4;
        state.w114 = state.w64 ^ state.w114;
        state.w47 = state.w114 ^ state.w47;
        state.w114 = state.w135 & ~state.w26;
        state.w64 = state.w114 | state.w26;
        state.w139 = state.w64 & ~state.w2;
        state.w139 = state.w135 ^ state.w139;
        state.w86 = state.w139 ^ state.w86;
        state.w137 = state.w86 ^ state.w137;
        state.w134 = state.w137 ^ state.w134;
        // w134 takes in w25 as its last step. The next steps pair it with w115 (w137, w86, w164
        // and w151).
        state.w134 = state.w134 ^ state.w25;
        state.w137 = state.w115 | state.w134;
        state.w86 = state.w134 & ~state.w115;
        state.w164 = state.w115 | state.w134;
        state.w151 = state.w134 & ~state.w115;
        state.w69 = state.w139 ^ state.w69;
        state.w64 = state.w64 & ~state.w2;
        state.w64 = state.w64 & ~state.w34;
        state.w64 = state.w125 ^ state.w64;
        state.w64 = state.w10 & ~state.w64;
        state.w141 = state.w114 ^ state.w141;
        state.w141 = state.w141 | state.w34;
        state.w141 = state.w2 ^ state.w141;
        state.w141 = state.w105 | state.w141;
        state.w125 = state.w2 | state.w114;
        state.w125 = state.w135 ^ state.w125;
        state.w91 = state.w34 & state.w125;
        state.w91 = state.w152 ^ state.w91;
        state.w91 = state.w91 & ~state.w105;
        state.w91 = state.w48 ^ state.w91;
        state.w125 = state.w125 & ~state.w34;
        state.w125 = state.w97 ^ state.w125;
        state.w141 = state.w125 ^ state.w141;
        state.w125 = state.w114 & ~state.w2;
        state.w125 = state.w114 ^ state.w125;
        state.w125 = state.w34 & state.w125;
        state.w125 = state.w118 ^ state.w125;
        state.w123 = state.w125 ^ state.w123;
        state.w123 = state.w10 & ~state.w123;
        state.w123 = state.w91 ^ state.w123;
        // Final XOR-into update of the method, applied to w39. The steps after it store w39's
        // combinations with w31 and the last w67 value in the state. None of them is read again
        // before the method returns, so they are left for later use of the state.
        state.w39 = state.w123 ^ state.w39;
        // w123 and w125 both get w39 AND NOT w31, and w118 and w48 both get w39 AND w31. With
        // w39=1100 and w31=1010, these give 0100 and 1000, and w91 gets 0110.
        state.w123 = state.w39 & ~state.w31;
        state.w91 = state.w31 ^ state.w39;
        state.w125 = state.w39 & ~state.w31;
        state.w118 = state.w39 & state.w31;
        state.w48 = state.w39 & state.w31;
        // w114 still holds w135 AND NOT w26 from the w26 steps above. Here it is ORed with w2 and
        // XORed with w97, which holds w135 XOR w26.
        state.w67 = state.w2 | state.w114;
        state.w67 = state.w97 ^ state.w67;
    }
}
