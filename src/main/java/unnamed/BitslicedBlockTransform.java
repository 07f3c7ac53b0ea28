/*
 * Applies a fixed, branch-free network of a thousand bitwise AND, OR, XOR and NOT assignments to
 * the word fields of a shared CipherState, rewriting many of them in place. The class keeps only a
 * reference to that state, received in its constructor, and each processBlock call runs the whole
 * sequence once from top to bottom. Because these operators act on every bit position separately,
 * each bit lane of the words carries its own independent evaluation of the network. Fields are
 * reused as scratch values throughout, so results depend on the exact statement order and on
 * whatever values the state holds when a call begins.
 */
package unnamed;

/**
 * One bitsliced mixing pass over the words held in the shared {@link CipherState}.
 * Neither byte array is read or written.
 */
final class BitslicedBlockTransform implements BlockTransform {
    /**
     * The only field, shared by every step. The transform keeps no copy of its own, so anything
     * else holding the same CipherState sees these writes, and each call starts from the values
     * currently stored there.
     */
    private final CipherState state;

    /**
     * Stores the reference without checking it. A null state is accepted here and only fails, with
     * a NullPointerException, when processBlock first dereferences it.
     */
    BitslicedBlockTransform(CipherState state) {
        this.state = state;
    }

    /**
     * Runs the whole network once against the stored state and returns nothing. Because input and
     * output are never touched, they may be null or of any length. The result exists only in the
     * modified state fields, so a second call starts from the values the first one left behind.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {
// slice26 is read throughout and never assigned in this method, so every read sees its value from
// the start of the call. Worked lane for the first four steps: with slice26=1, slice66=1,
// slice139=0, slice42=0 and slice124=0, slice1 becomes 1&1=1, then 0^1=1, then 1|0=1, then 1&~0=1.
// Setting slice124 to 1 clears that lane to 0.
state.slice1 = state.slice26 & state.slice66;
state.slice1 = state.slice139 ^ state.slice1;
state.slice1 = state.slice1 | state.slice42;
state.slice1 = state.slice1 & ~state.slice124;
// slice177 is only a temporary here. slice26 and-not slice4 is XORed with slice50 and folded into
// slice144's previous value. slice144 must be updated before the following XOR into slice1 reads
// it.
state.slice177 = state.slice26 & ~state.slice4;
state.slice177 = state.slice50 ^ state.slice177;
state.slice144 = state.slice177 ^ state.slice144;
state.slice1 = state.slice144 ^ state.slice1;
// slice181 is replaced by slice26 and-not its own previous value, so the incoming slice181 is read
// once and then lost. The chain accumulates into slice138 and then slice174, and each of those
// keeps its previous contents XORed with the new term.
state.slice181 = state.slice26 & ~state.slice181;
state.slice181 = state.slice184 ^ state.slice181;
state.slice138 = state.slice181 ^ state.slice138;
state.slice174 = state.slice138 ^ state.slice174;
// slice138 is reused as scratch right after being XORed into slice174. It recomputes slice26
// and-not slice4, the same term slice177 started from, now mixed with slice66 and accumulated into
// slice100 and then slice148.
state.slice138 = state.slice26 & ~state.slice4;
state.slice138 = state.slice66 ^ state.slice138;
state.slice100 = state.slice138 ^ state.slice100;
state.slice148 = state.slice100 ^ state.slice148;
state.slice100 = state.slice26 & ~state.slice50;
state.slice44 = state.slice100 ^ state.slice44;
state.slice64 = state.slice44 ^ state.slice64;
// slice139 goes through two rounds. The first is masked by slice26, mixed with slice180 and
// accumulated into slice168. The second is masked by slice42 and mixed with slice71, and it reads
// the first round's value, not the incoming one.
state.slice139 = state.slice26 & state.slice139;
state.slice139 = state.slice180 ^ state.slice139;
state.slice168 = state.slice139 ^ state.slice168;
state.slice139 = state.slice42 & state.slice139;
state.slice139 = state.slice71 ^ state.slice139;
// XORing slice26 into slice186 before the and-not means a lane of slice42 survives only where
// slice186 and slice26 agree. For example, slice186=1 and slice26=1 give 0, so slice42=1 passes
// through as 1. The OR with slice124 then forces lanes to 1 before slice168 is folded in.
state.slice186 = state.slice186 ^ state.slice26;
state.slice186 = state.slice42 & ~state.slice186;
state.slice186 = state.slice127 ^ state.slice186;
state.slice186 = state.slice124 | state.slice186;
state.slice186 = state.slice168 ^ state.slice186;
// In this XOR chain each field absorbs the one updated just before it. The final slice5 therefore
// holds the XOR of the values slice122, slice128, slice101, slice82 and slice5 had before the
// chain, and each intermediate field keeps its partial XOR until it is overwritten.
state.slice128 = state.slice122 ^ state.slice128;
state.slice101 = state.slice128 ^ state.slice101;
state.slice82 = state.slice101 ^ state.slice82;
state.slice5 = state.slice82 ^ state.slice5;
// From here slice82, slice101, slice128, slice122, slice168, slice127, slice71 and slice180 are
// reused as temporaries built from the new slice5 with slice21, slice37 and slice29. Their earlier
// values are discarded, so anything that needed them has to read them above this point.
state.slice82 = state.slice21 | state.slice5;
state.slice101 = state.slice37 | state.slice82;
state.slice128 = state.slice82 & ~state.slice21;
// slice82 holds slice21|slice5 here. Masking it by ~slice37 and XORing with slice5 gives, for
// slice21=1, slice5=0, slice37=0, the values 1, then 1, then 1^0=1. When slice37=1 the mask gives
// 0 and the result falls back to slice5.
state.slice82 = state.slice82 & ~state.slice37;
state.slice82 = state.slice5 ^ state.slice82;
state.slice122 = state.slice5 & state.slice21;
state.slice168 = state.slice37 | state.slice122;
state.slice168 = state.slice128 ^ state.slice168;
// slice165 accumulates (slice37|slice122) XOR slice128, where slice128 still holds slice5 and-not
// slice21 from the step above. slice128 is recomputed immediately afterwards, so this XOR must
// come first.
state.slice165 = state.slice168 ^ state.slice165;
// slice122 XOR (slice37|slice122) reduces to slice37 and-not slice122. slice37=1 with slice122=0
// gives 1^0=1, while slice122=1 gives 1^1=0 whatever slice37 is.
state.slice128 = state.slice37 | state.slice122;
state.slice128 = state.slice122 ^ state.slice128;
state.slice127 = state.slice122 & ~state.slice37;
state.slice71 = state.slice37 | state.slice122;
state.slice71 = state.slice29 & state.slice71;
// slice122 XOR (slice122 and-not slice37) leaves slice122 AND slice37. For example, slice122=1
// with slice37=0 gives 1^1=0, and slice37=1 gives 1^0=1. That value then masks slice29 through an
// and-not.
state.slice180 = state.slice122 & ~state.slice37;
state.slice180 = state.slice122 ^ state.slice180;
state.slice180 = state.slice29 & ~state.slice180;
// slice122 is reused again, now as slice154 and-not slice5. slice33 and-not slice122 is evaluated
// three separate times (into slice44, then slice100 twice) because each earlier copy is modified
// by the very next step before the value is needed again.
state.slice122 = state.slice154 & ~state.slice5;
state.slice49 = state.slice122 ^ state.slice49;
state.slice49 = state.slice121 | state.slice49;
state.slice44 = state.slice33 & ~state.slice122;
state.slice44 = state.slice122 ^ state.slice44;
state.slice44 = state.slice44 & ~state.slice121;
state.slice100 = state.slice33 & ~state.slice122;
state.slice100 = state.slice5 ^ state.slice100;
state.slice49 = state.slice100 ^ state.slice49;
state.slice100 = state.slice33 & ~state.slice122;
// slice138 = slice5|slice122 is read by three steps before it is narrowed by slice33. The reads
// into slice66, slice28 and slice181 all depend on the unnarrowed value, so they must stay ahead
// of the narrowing.
state.slice138 = state.slice5 | state.slice122;
state.slice66 = state.slice138 & ~state.slice121;
state.slice28 = state.slice138 ^ state.slice28;
state.slice181 = state.slice138 ^ state.slice33;
state.slice138 = state.slice33 & state.slice138;
state.slice138 = state.slice122 ^ state.slice138;
state.slice184 = state.slice138 & ~state.slice121;
state.slice144 = state.slice33 & ~state.slice5;
state.slice177 = state.slice121 | state.slice144;
state.slice177 = state.slice181 ^ state.slice177;
state.slice177 = state.slice51 | state.slice177;
// slice181 now holds the XOR of the updated slice5 and slice21 and is the shared base for the
// slice52, slice166, slice101 and slice128 terms that follow. slice84 masks several of them, so a
// zero lane of slice84 zeroes each of those masked terms in that lane.
state.slice181 = state.slice5 ^ state.slice21;
state.slice52 = state.slice181 & ~state.slice37;
state.slice52 = state.slice5 ^ state.slice52;
state.slice166 = state.slice29 & ~state.slice181;
state.slice166 = state.slice82 ^ state.slice166;
state.slice166 = state.slice84 & ~state.slice166;
state.slice101 = state.slice181 ^ state.slice101;
state.slice101 = state.slice29 & ~state.slice101;
state.slice101 = state.slice52 ^ state.slice101;
state.slice52 = state.slice181 & ~state.slice37;
state.slice52 = state.slice21 ^ state.slice52;
state.slice82 = state.slice29 & ~state.slice52;
state.slice82 = state.slice5 ^ state.slice82;
state.slice82 = state.slice84 & state.slice82;
state.slice82 = state.slice165 ^ state.slice82;
state.slice52 = state.slice29 & ~state.slice52;
state.slice52 = state.slice128 ^ state.slice52;
state.slice52 = state.slice84 & ~state.slice52;
state.slice128 = state.slice29 & ~state.slice181;
state.slice128 = state.slice168 ^ state.slice128;
state.slice128 = state.slice84 & state.slice128;
state.slice128 = state.slice101 ^ state.slice128;
// slice101 and slice128 both come from the same slice128 value: one ORs in slice121 and the other
// ANDs it. The OR must be taken first because the AND overwrites slice128 in place.
state.slice101 = state.slice121 | state.slice128;
state.slice128 = state.slice128 & state.slice121;
state.slice127 = state.slice181 ^ state.slice127;
state.slice180 = state.slice127 ^ state.slice180;
state.slice166 = state.slice180 ^ state.slice166;
// slice166 is split into an OR and an AND with slice121, and each is then XORed with slice82.
// These results accumulate into slice108 and slice164 respectively, and slice180 keeps slice93 XOR
// the new slice108.
state.slice180 = state.slice121 | state.slice166;
state.slice180 = state.slice82 ^ state.slice180;
state.slice108 = state.slice180 ^ state.slice108;
state.slice180 = state.slice93 ^ state.slice108;
state.slice166 = state.slice121 & state.slice166;
state.slice166 = state.slice82 ^ state.slice166;
state.slice164 = state.slice166 ^ state.slice164;
// slice164 now drives three accumulations. It is combined with the incoming slice119, slice6 and
// slice58 plus a partner field, and the results are folded into slice41, slice84 and slice31.
// slice83 is then and-not'd by slice164 and mixed with slice172 and slice154.
state.slice119 = state.slice164 & state.slice119;
state.slice119 = state.slice131 ^ state.slice119;
state.slice41 = state.slice119 ^ state.slice41;
state.slice119 = state.slice164 ^ state.slice38;
state.slice131 = state.slice38 & state.slice164;
state.slice6 = state.slice164 & ~state.slice6;
state.slice6 = state.slice173 ^ state.slice6;
state.slice84 = state.slice6 ^ state.slice84;
// slice6 is rewritten only after its previous term has been XORed into slice84. slice6 and
// slice173 receive slice38 and-not slice164, while slice58 and slice131 receive slice38 AND
// slice164.
state.slice6 = state.slice38 & ~state.slice164;
state.slice173 = state.slice38 & ~state.slice164;
state.slice58 = state.slice164 & ~state.slice58;
state.slice58 = state.slice172 ^ state.slice58;
state.slice31 = state.slice58 ^ state.slice31;
state.slice58 = state.slice38 & state.slice164;
state.slice83 = state.slice83 & ~state.slice164;
state.slice83 = state.slice172 ^ state.slice83;
state.slice83 = state.slice83 ^ state.slice154;
// slice34 receives an XOR chain built up step by step from slice127, slice71, slice52 and
// slice101. It then masks four accumulations, into slice161, slice7, slice47 and slice21, that
// read slice148, slice174, slice64 and slice139 as left by the first group of steps.
state.slice71 = state.slice127 ^ state.slice71;
state.slice52 = state.slice71 ^ state.slice52;
state.slice101 = state.slice52 ^ state.slice101;
state.slice34 = state.slice101 ^ state.slice34;
state.slice148 = state.slice34 & state.slice148;
state.slice148 = state.slice68 ^ state.slice148;
state.slice161 = state.slice148 ^ state.slice161;
state.slice174 = state.slice34 & state.slice174;
state.slice174 = state.slice186 ^ state.slice174;
state.slice7 = state.slice174 ^ state.slice7;
state.slice64 = state.slice34 & ~state.slice64;
state.slice64 = state.slice74 ^ state.slice64;
state.slice47 = state.slice64 ^ state.slice47;
// The same AND of slice47 and slice31 is stored in four fields. They start equal, but before being
// read again each is combined with a different term: slice155, slice167, slice100 and slice39
// respectively.
state.slice64 = state.slice47 & state.slice31;
state.slice74 = state.slice47 & state.slice31;
state.slice174 = state.slice47 & state.slice31;
state.slice186 = state.slice47 & state.slice31;
state.slice139 = state.slice34 & ~state.slice139;
state.slice139 = state.slice1 ^ state.slice139;
state.slice21 = state.slice139 ^ state.slice21;
// slice139 now holds slice84 OR the new slice21. Later it receives an XOR with slice114 before it
// is combined further.
state.slice139 = state.slice84 | state.slice21;
// slice149 accumulates slice128 and then acts as the pivot for the next block. Each use pairs it
// with one previous field value, such as slice114, slice60, slice81, slice142, slice94 or slice56,
// and often with slice2 as an OR or and-not mask.
state.slice128 = state.slice52 ^ state.slice128;
state.slice149 = state.slice128 ^ state.slice149;
state.slice114 = state.slice114 & state.slice149;
state.slice114 = state.slice171 ^ state.slice114;
state.slice60 = state.slice60 & state.slice149;
state.slice60 = state.slice97 ^ state.slice60;
// ANDing with ~slice2 zeroes a term wherever slice2 is 1, whereas the OR variants below force
// those lanes to 1. For example, with slice2=1 the slice114 term becomes 1 regardless of slice149,
// so in that lane slice114 ends as the complement of the updated slice171.
state.slice60 = state.slice60 & ~state.slice2;
state.slice60 = state.slice114 ^ state.slice60;
state.slice114 = state.slice149 & ~state.slice81;
state.slice114 = state.slice175 ^ state.slice114;
state.slice114 = state.slice114 | state.slice2;
state.slice175 = state.slice149 & ~state.slice142;
state.slice175 = state.slice19 ^ state.slice175;
state.slice175 = state.slice175 | state.slice2;
state.slice94 = state.slice149 & ~state.slice94;
state.slice94 = state.slice142 ^ state.slice94;
state.slice94 = state.slice2 & state.slice94;
state.slice56 = state.slice56 & state.slice149;
state.slice56 = state.slice40 ^ state.slice56;
// slice171 must be recomputed from slice149 and slice81 before it is XORed into both slice114 and
// slice94. At this point slice114 still holds the OR-masked term built just above.
state.slice171 = state.slice149 | state.slice171;
state.slice171 = state.slice81 ^ state.slice171;
state.slice114 = state.slice171 ^ state.slice114;
state.slice94 = state.slice171 ^ state.slice94;
state.slice102 = state.slice102 ^ state.slice149;
state.slice175 = state.slice102 ^ state.slice175;
state.slice167 = state.slice149 & state.slice167;
state.slice167 = state.slice97 ^ state.slice167;
state.slice167 = state.slice167 | state.slice2;
state.slice167 = state.slice56 ^ state.slice167;
// slice56 is rebuilt from slice19 before slice19 is updated to slice19 XOR slice149. Nothing
// writes slice19 earlier in the method, so this read sees the value it had when the call began.
state.slice56 = state.slice19 & ~state.slice149;
state.slice56 = state.slice2 | state.slice56;
state.slice97 = state.slice149 & ~state.slice97;
state.slice97 = state.slice95 ^ state.slice97;
state.slice56 = state.slice97 ^ state.slice56;
state.slice97 = state.slice149 & ~state.slice24;
state.slice97 = state.slice72 ^ state.slice97;
state.slice97 = state.slice97 & ~state.slice2;
state.slice19 = state.slice19 ^ state.slice149;
state.slice97 = state.slice19 ^ state.slice97;
state.slice136 = state.slice149 & ~state.slice136;
state.slice136 = state.slice158 ^ state.slice136;
state.slice136 = state.slice2 | state.slice136;
state.slice183 = state.slice149 & state.slice183;
state.slice183 = state.slice185 ^ state.slice183;
state.slice136 = state.slice183 ^ state.slice136;
// slice183, slice185, slice19, slice72, slice122 and slice158 are reassigned as scratch built from
// slice33, slice5 and slice154. slice183 and slice185 start from the same slice33 and-not slice5.
// slice19, slice72 and slice122 all start from slice33 and-not (slice154|slice5).
state.slice183 = state.slice33 & ~state.slice5;
state.slice185 = state.slice33 & ~state.slice5;
state.slice185 = state.slice122 ^ state.slice185;
state.slice185 = state.slice185 & ~state.slice121;
state.slice158 = state.slice154 | state.slice5;
state.slice19 = state.slice33 & ~state.slice158;
state.slice72 = state.slice33 & ~state.slice158;
state.slice72 = state.slice122 ^ state.slice72;
state.slice122 = state.slice33 & ~state.slice158;
state.slice122 = state.slice158 ^ state.slice122;
state.slice158 = state.slice154 & state.slice5;
// slice95 is set only in lanes where slice5 is 1 and slice154 is 0. For example, slice5=1 with
// slice154=0 gives 1, and every other pair gives 0. It then seeds slice185, slice49 and slice144.
state.slice95 = state.slice5 & ~state.slice154;
state.slice185 = state.slice95 ^ state.slice185;
state.slice185 = state.slice51 | state.slice185;
state.slice185 = state.slice49 ^ state.slice185;
state.slice49 = state.slice33 & ~state.slice95;
state.slice49 = state.slice95 ^ state.slice49;
state.slice49 = state.slice121 & ~state.slice49;
state.slice49 = state.slice144 ^ state.slice49;
state.slice49 = state.slice51 | state.slice49;
// slice5 and-not slice95 equals slice5 AND slice154. With slice5=1 and slice154=1, slice95 is 0
// and the result is 1. With slice154=0, slice95 is 1 and the result is 0.
state.slice144 = state.slice5 & ~state.slice95;
state.slice102 = state.slice121 | state.slice144;
// slice91 first absorbs slice144 into its previous value, and that sum is folded into slice177.
// Only after that is slice91 overwritten as scratch, so swapping these steps would lose the
// incoming slice91.
state.slice91 = state.slice144 ^ state.slice91;
state.slice177 = state.slice91 ^ state.slice177;
state.slice91 = state.slice33 & state.slice95;
state.slice91 = state.slice95 ^ state.slice91;
state.slice171 = state.slice91 & state.slice121;
state.slice171 = state.slice144 ^ state.slice171;
state.slice171 = state.slice51 | state.slice171;
state.slice66 = state.slice91 ^ state.slice66;
state.slice66 = state.slice51 | state.slice66;
state.slice144 = state.slice121 | state.slice91;
state.slice144 = state.slice138 ^ state.slice144;
state.slice171 = state.slice144 ^ state.slice171;
state.slice102 = state.slice91 ^ state.slice102;
state.slice102 = state.slice102 & ~state.slice51;
// slice91 settles on slice154 XOR slice5 and is not reassigned until the final statement. Every
// later reader, including that final one, therefore sees this XOR even after slice5 and slice154
// themselves change.
state.slice91 = state.slice154 ^ state.slice5;
state.slice100 = state.slice91 ^ state.slice100;
state.slice100 = state.slice100 & ~state.slice121;
state.slice100 = state.slice122 ^ state.slice100;
state.slice102 = state.slice100 ^ state.slice102;
// slice123 gates the slice102 term. The result is 0 in lanes where slice123 is 0 and the
// complement of slice102 where slice123 is 1. slice171 is then XORed in and the sum accumulated
// into slice135, which drives the next block.
state.slice102 = state.slice123 & ~state.slice102;
state.slice102 = state.slice171 ^ state.slice102;
state.slice135 = state.slice102 ^ state.slice135;
// slice135, slice10 and slice26 now produce a family of masks, with slice34 and slice105 recurring
// as and-not or OR modifiers. A lane with slice105=1 forces any OR-masked term, such as this
// slice102, to 1.
state.slice102 = state.slice26 & state.slice135;
state.slice102 = state.slice102 & ~state.slice34;
state.slice102 = state.slice105 | state.slice102;
// slice171 = slice10 XOR slice135 and slice144 = slice10 and-not slice135 are read by many steps
// below before each is overwritten. For example, slice26=1, slice10=1 and slice135=0 give
// slice171=1, slice100=1, slice122=0 and slice144=1.
state.slice171 = state.slice10 ^ state.slice135;
state.slice100 = state.slice26 & state.slice171;
state.slice122 = state.slice171 ^ state.slice26;
state.slice144 = state.slice10 & ~state.slice135;
state.slice138 = state.slice26 & state.slice144;
state.slice138 = state.slice10 ^ state.slice138;
state.slice81 = state.slice138 | state.slice34;
state.slice81 = state.slice10 ^ state.slice81;
state.slice81 = state.slice105 | state.slice81;
// slice142 starts as slice26 AND slice144. It is used through an and-not with slice34 (for
// slice128 and slice52) and also through an AND with slice34. The and-not reads must come before
// the in-place AND that overwrites slice142.
state.slice142 = state.slice26 & state.slice144;
state.slice128 = state.slice34 & ~state.slice142;
state.slice128 = state.slice10 ^ state.slice128;
state.slice52 = state.slice34 & ~state.slice142;
state.slice52 = state.slice171 ^ state.slice52;
state.slice142 = state.slice34 & state.slice142;
state.slice142 = state.slice26 ^ state.slice142;
state.slice142 = state.slice142 & ~state.slice105;
state.slice142 = state.slice52 ^ state.slice142;
state.slice52 = state.slice26 & ~state.slice144;
state.slice52 = state.slice135 ^ state.slice52;
// slice135 XOR (slice26 and-not slice135) is slice135 OR slice26. slice135=0 with slice26=1 gives
// 0^1=1, and slice135=1 gives 1^0=1.
state.slice1 = state.slice26 & ~state.slice135;
state.slice1 = state.slice135 ^ state.slice1;
state.slice148 = state.slice1 & ~state.slice34;
state.slice148 = state.slice26 ^ state.slice148;
state.slice148 = state.slice105 | state.slice148;
state.slice1 = state.slice1 & ~state.slice34;
// slice37 is updated by accumulation here, and the following steps derive the XOR, AND, OR and
// both and-not combinations of slice7 and slice37 that later blocks read. slice68 works out to
// slice37 and-not slice7: with slice37=1 and slice7=1, slice94 is 1 and 1&~1=0. That is the same
// value stored in slice101, and slice127 ends equal to slice172.
state.slice175 = state.slice135 & ~state.slice175;
state.slice175 = state.slice94 ^ state.slice175;
state.slice37 = state.slice175 ^ state.slice37;
state.slice175 = state.slice7 ^ state.slice37;
state.slice94 = state.slice7 & state.slice37;
state.slice68 = state.slice37 & ~state.slice94;
state.slice101 = state.slice37 & ~state.slice7;
state.slice71 = state.slice7 | state.slice37;
state.slice127 = state.slice71 & ~state.slice37;
state.slice172 = state.slice7 & ~state.slice37;
state.slice167 = state.slice135 & ~state.slice167;
state.slice167 = state.slice114 ^ state.slice167;
state.slice89 = state.slice167 ^ state.slice89;
// slice167 is first accumulated into slice89 and then reused as scratch built from slice135,
// slice10 and slice26. The scratch version is finally XORed into slice81, which already holds the
// OR-masked slice105 term computed earlier.
state.slice167 = state.slice135 & state.slice10;
state.slice167 = state.slice26 & state.slice167;
state.slice167 = state.slice144 ^ state.slice167;
state.slice167 = state.slice34 & state.slice167;
state.slice114 = state.slice10 | state.slice135;
state.slice166 = state.slice26 & ~state.slice114;
state.slice166 = state.slice144 ^ state.slice166;
state.slice166 = state.slice166 & ~state.slice34;
state.slice144 = state.slice114 ^ state.slice26;
state.slice167 = state.slice144 ^ state.slice167;
state.slice81 = state.slice167 ^ state.slice81;
state.slice100 = state.slice114 ^ state.slice100;
state.slice100 = state.slice100 | state.slice34;
state.slice100 = state.slice138 ^ state.slice100;
// slice60, slice136 and slice97 each take one more and-not with slice135. They are accumulated
// into slice67, slice134 and slice15 respectively, and each name is then recycled as scratch.
state.slice60 = state.slice135 & ~state.slice60;
state.slice60 = state.slice136 ^ state.slice60;
state.slice67 = state.slice60 ^ state.slice67;
state.slice60 = state.slice26 & ~state.slice135;
state.slice60 = state.slice34 & ~state.slice60;
state.slice136 = state.slice26 & state.slice135;
state.slice136 = state.slice171 ^ state.slice136;
state.slice136 = state.slice136 | state.slice34;
state.slice136 = state.slice10 ^ state.slice136;
state.slice136 = state.slice136 & ~state.slice105;
state.slice136 = state.slice100 ^ state.slice136;
// slice2 gates the last term. In lanes where slice2 is 0 the and-not yields 0, so slice136 becomes
// slice81 there. Where slice2 is 1, slice136 becomes the complement of the built value XOR slice81
// before it is folded into slice134.
state.slice136 = state.slice2 & ~state.slice136;
state.slice136 = state.slice81 ^ state.slice136;
state.slice134 = state.slice136 ^ state.slice134;
state.slice97 = state.slice135 & ~state.slice97;
state.slice97 = state.slice56 ^ state.slice97;
state.slice15 = state.slice97 ^ state.slice15;
state.slice97 = state.slice135 & ~state.slice10;
state.slice56 = state.slice135 & ~state.slice97;
state.slice56 = state.slice34 & ~state.slice56;
state.slice56 = state.slice105 | state.slice56;
state.slice56 = state.slice128 ^ state.slice56;
state.slice56 = state.slice2 & ~state.slice56;
state.slice1 = state.slice97 ^ state.slice1;
state.slice1 = state.slice105 | state.slice1;
state.slice1 = state.slice166 ^ state.slice1;
state.slice1 = state.slice2 & state.slice1;
state.slice1 = state.slice142 ^ state.slice1;
// slice39 receives the accumulated slice1 value and then feeds a dense group of masks together
// with slice31, slice47, slice7 and slice89. slice89 appears as an AND or and-not modifier, so in
// each lane those terms are either zero or pass a value through, possibly complemented.
state.slice39 = state.slice1 ^ state.slice39;
state.slice1 = state.slice39 & state.slice31;
state.slice142 = state.slice47 & state.slice1;
state.slice142 = state.slice39 ^ state.slice142;
state.slice142 = state.slice89 & ~state.slice142;
state.slice166 = state.slice47 & state.slice1;
state.slice128 = state.slice47 & ~state.slice39;
state.slice128 = state.slice31 ^ state.slice128;
state.slice128 = state.slice128 | state.slice89;
state.slice136 = state.slice39 & state.slice7;
state.slice81 = state.slice7 & ~state.slice136;
state.slice186 = state.slice39 ^ state.slice186;
state.slice100 = state.slice47 & ~state.slice39;
state.slice171 = state.slice39 & ~state.slice7;
// slice167 = slice31 XOR slice39 is the base for slice144, slice82, slice181, slice168, slice74
// and slice165. The two ANDs with slice47 into slice181 and slice168 give identical values, which
// are then modified along different paths.
state.slice167 = state.slice31 ^ state.slice39;
state.slice144 = state.slice47 & ~state.slice167;
state.slice144 = state.slice31 ^ state.slice144;
state.slice144 = state.slice89 & state.slice144;
state.slice144 = state.slice39 ^ state.slice144;
state.slice82 = state.slice47 & ~state.slice167;
state.slice82 = state.slice1 ^ state.slice82;
state.slice82 = state.slice82 & ~state.slice89;
state.slice181 = state.slice47 & state.slice167;
state.slice168 = state.slice47 & state.slice167;
state.slice74 = state.slice167 ^ state.slice74;
state.slice74 = state.slice74 & ~state.slice89;
state.slice165 = state.slice47 & ~state.slice167;
state.slice176 = state.slice39 & state.slice15;
// slice182 starts as slice31 OR slice39. It is XORed into slice100 before being narrowed by
// slice47, so slice100 sees the unnarrowed OR.
state.slice182 = state.slice31 | state.slice39;
state.slice100 = state.slice182 ^ state.slice100;
state.slice111 = state.slice100 | state.slice89;
state.slice111 = state.slice168 ^ state.slice111;
state.slice142 = state.slice100 ^ state.slice142;
state.slice182 = state.slice47 & ~state.slice182;
state.slice182 = state.slice1 ^ state.slice182;
state.slice74 = state.slice182 ^ state.slice74;
state.slice182 = state.slice89 & state.slice182;
// slice1 and slice100 are reset as fresh scratch: slice7 and-not slice39, and slice31 and-not
// slice39. The earlier slice1 has already been consumed by the slice142, slice166, slice82 and
// slice182 steps above.
state.slice1 = state.slice7 & ~state.slice39;
state.slice100 = state.slice31 & ~state.slice39;
state.slice181 = state.slice100 ^ state.slice181;
state.slice128 = state.slice181 ^ state.slice128;
state.slice181 = state.slice100 | state.slice89;
state.slice178 = state.slice47 & ~state.slice100;
state.slice174 = state.slice100 ^ state.slice174;
state.slice99 = state.slice174 & ~state.slice89;
state.slice99 = state.slice186 ^ state.slice99;
state.slice174 = state.slice174 & ~state.slice89;
state.slice174 = state.slice31 ^ state.slice174;
// ORing slice39 into slice31 and-not slice39 gives slice31 OR slice39. For example, slice31=0 with
// slice39=1 gives 0 before this step and 1 after it.
state.slice100 = state.slice100 | state.slice39;
state.slice163 = state.slice47 & state.slice100;
state.slice163 = state.slice163 & ~state.slice89;
state.slice165 = state.slice100 ^ state.slice165;
state.slice165 = state.slice89 & state.slice165;
state.slice165 = state.slice168 ^ state.slice165;
state.slice168 = state.slice47 & state.slice100;
state.slice168 = state.slice100 ^ state.slice168;
state.slice168 = state.slice168 & ~state.slice89;
state.slice168 = state.slice186 ^ state.slice168;
state.slice186 = state.slice39 | state.slice7;
state.slice100 = state.slice186 & ~state.slice7;
state.slice113 = state.slice15 | state.slice100;
// slice155 = slice39 and-not slice31 feeds slice166, slice178 and slice64. At the end of this
// block it is overwritten with slice39 XOR slice7, and that is the value visible afterwards.
state.slice155 = state.slice39 & ~state.slice31;
state.slice166 = state.slice155 ^ state.slice166;
state.slice182 = state.slice166 ^ state.slice182;
state.slice166 = state.slice166 & ~state.slice89;
state.slice166 = state.slice39 ^ state.slice166;
state.slice178 = state.slice155 ^ state.slice178;
state.slice181 = state.slice178 ^ state.slice181;
state.slice178 = state.slice47 & state.slice155;
state.slice178 = state.slice167 ^ state.slice178;
state.slice163 = state.slice178 ^ state.slice163;
state.slice64 = state.slice155 ^ state.slice64;
state.slice178 = state.slice64 & ~state.slice89;
state.slice178 = state.slice155 ^ state.slice178;
state.slice64 = state.slice64 & ~state.slice89;
state.slice64 = state.slice47 ^ state.slice64;
state.slice155 = state.slice39 ^ state.slice7;
// slice97 still holds slice135 and-not slice10 from above. slice26 and slice34 combine with it
// into slice60, slice56 and slice148, and slice33 is XORed directly into slice56 as its last step.
state.slice167 = state.slice26 & state.slice97;
state.slice60 = state.slice167 ^ state.slice60;
state.slice60 = state.slice60 & ~state.slice105;
state.slice167 = state.slice34 & ~state.slice97;
state.slice167 = state.slice122 ^ state.slice167;
state.slice60 = state.slice167 ^ state.slice60;
state.slice56 = state.slice60 ^ state.slice56;
state.slice56 = state.slice56 ^ state.slice33;
state.slice97 = state.slice26 & ~state.slice97;
state.slice97 = state.slice114 ^ state.slice97;
state.slice114 = state.slice34 & ~state.slice97;
state.slice114 = state.slice52 ^ state.slice114;
state.slice148 = state.slice114 ^ state.slice148;
state.slice148 = state.slice2 & ~state.slice148;
state.slice97 = state.slice34 & state.slice97;
state.slice97 = state.slice138 ^ state.slice97;
state.slice102 = state.slice97 ^ state.slice102;
state.slice148 = state.slice102 ^ state.slice148;
// slice45 accumulates the slice148 result. slice148 and slice102 are then both set to slice7 AND
// slice45, and slice127 is replaced by slice45 and-not its previous value, ready for the slice29
// block further down.
state.slice45 = state.slice148 ^ state.slice45;
state.slice148 = state.slice7 & state.slice45;
state.slice102 = state.slice7 & state.slice45;
state.slice127 = state.slice45 & ~state.slice127;
// slice19, slice183 and slice44 absorb slice91, the XOR of slice154 and slice5 formed earlier.
// This completes terms started near the slice95 block. The result is then gated through slice123
// and accumulated into slice20.
state.slice19 = state.slice91 ^ state.slice19;
state.slice184 = state.slice19 ^ state.slice184;
state.slice183 = state.slice91 ^ state.slice183;
state.slice44 = state.slice183 ^ state.slice44;
state.slice49 = state.slice44 ^ state.slice49;
state.slice44 = state.slice33 & ~state.slice91;
state.slice44 = state.slice154 ^ state.slice44;
state.slice44 = state.slice44 & ~state.slice51;
state.slice44 = state.slice72 ^ state.slice44;
state.slice44 = state.slice123 & ~state.slice44;
state.slice44 = state.slice49 ^ state.slice44;
state.slice20 = state.slice44 ^ state.slice20;
// (slice4|slice20) and-not slice4 reduces to slice20 and-not slice4. slice4=1 gives 0 in every
// case, and slice4=0 with slice20=1 gives 1. The same value is recomputed directly a few steps
// later because slice44 is overwritten in between.
state.slice44 = state.slice4 | state.slice20;
state.slice44 = state.slice44 & ~state.slice4;
// slice36|slice44 is stored four times, in slice49, slice72, slice154 and slice183. Each copy is
// later changed in place in its own way, so they are not interchangeable.
state.slice49 = state.slice36 | state.slice44;
state.slice49 = state.slice4 ^ state.slice49;
state.slice72 = state.slice36 | state.slice44;
state.slice154 = state.slice36 | state.slice44;
state.slice183 = state.slice36 | state.slice44;
state.slice19 = state.slice4 & ~state.slice20;
state.slice19 = state.slice19 & ~state.slice36;
state.slice19 = state.slice44 ^ state.slice19;
// slice140 and slice12 act as outer gates in this block. Terms are masked with slice140 and then
// ANDed with slice12, so a lane where slice12 is 0 zeroes those contributions, for example the
// slice154 and slice52 terms.
state.slice19 = state.slice140 & ~state.slice19;
state.slice44 = state.slice20 & state.slice4;
state.slice97 = state.slice4 & ~state.slice44;
state.slice138 = state.slice36 | state.slice97;
state.slice138 = state.slice44 ^ state.slice138;
state.slice44 = state.slice20 & ~state.slice4;
state.slice72 = state.slice44 ^ state.slice72;
state.slice72 = state.slice140 & ~state.slice72;
state.slice114 = state.slice44 & ~state.slice36;
state.slice114 = state.slice140 & ~state.slice114;
state.slice44 = state.slice44 & ~state.slice36;
state.slice44 = state.slice97 ^ state.slice44;
state.slice72 = state.slice44 ^ state.slice72;
state.slice114 = state.slice44 ^ state.slice114;
state.slice44 = state.slice140 & state.slice20;
state.slice97 = state.slice20 ^ state.slice4;
state.slice154 = state.slice97 ^ state.slice154;
state.slice44 = state.slice154 ^ state.slice44;
state.slice154 = state.slice140 & state.slice97;
state.slice154 = state.slice49 ^ state.slice154;
state.slice154 = state.slice154 & state.slice12;
state.slice49 = state.slice36 | state.slice97;
state.slice49 = state.slice20 ^ state.slice49;
state.slice19 = state.slice49 ^ state.slice19;
state.slice154 = state.slice19 ^ state.slice154;
// slice124 splits the combined value into slice19 (slice124 and-not slice154) and slice154
// (slice154 and-not slice124). Both halves are later XORed with slice52; the first then feeds
// slice63 and the second slice53.
state.slice19 = state.slice124 & ~state.slice154;
state.slice154 = state.slice154 & ~state.slice124;
state.slice49 = state.slice36 | state.slice97;
state.slice49 = state.slice4 ^ state.slice49;
state.slice52 = state.slice140 & ~state.slice49;
state.slice52 = state.slice183 ^ state.slice52;
state.slice52 = state.slice12 & state.slice52;
state.slice52 = state.slice72 ^ state.slice52;
state.slice19 = state.slice52 ^ state.slice19;
state.slice63 = state.slice19 ^ state.slice63;
// slice63 now gates eight results prepared in the slice39 block. Each is ANDed with slice63,
// directly or complemented, and then XORed with a partner from that block, so in a lane with
// slice63=0 each result equals its partner alone.
state.slice178 = state.slice63 & state.slice178;
state.slice178 = state.slice166 ^ state.slice178;
state.slice142 = state.slice63 & state.slice142;
state.slice142 = state.slice181 ^ state.slice142;
state.slice99 = state.slice63 & ~state.slice99;
state.slice99 = state.slice168 ^ state.slice99;
state.slice174 = state.slice63 & ~state.slice174;
state.slice174 = state.slice163 ^ state.slice174;
state.slice82 = state.slice63 & ~state.slice82;
state.slice82 = state.slice74 ^ state.slice82;
state.slice111 = state.slice63 & state.slice111;
state.slice111 = state.slice165 ^ state.slice111;
state.slice182 = state.slice63 & ~state.slice182;
state.slice182 = state.slice128 ^ state.slice182;
state.slice64 = state.slice63 & state.slice64;
state.slice64 = state.slice144 ^ state.slice64;
state.slice154 = state.slice52 ^ state.slice154;
state.slice53 = state.slice154 ^ state.slice53;
state.slice49 = state.slice140 & ~state.slice49;
state.slice49 = state.slice4 ^ state.slice49;
state.slice49 = state.slice12 & ~state.slice49;
state.slice49 = state.slice44 ^ state.slice49;
state.slice97 = state.slice140 & state.slice97;
state.slice97 = state.slice138 ^ state.slice97;
state.slice97 = state.slice12 & state.slice97;
state.slice97 = state.slice114 ^ state.slice97;
state.slice114 = state.slice124 & ~state.slice97;
state.slice114 = state.slice49 ^ state.slice114;
// slice11 accumulates the slice114 term, and slice11, slice41 and slice134 then build masks used
// later with slice112. (slice11 and-not slice41) XOR slice41 equals slice11 OR slice41; for
// example, slice11=1 with slice41=0 gives 1^0=1.
state.slice11 = state.slice114 ^ state.slice11;
state.slice114 = state.slice11 & ~state.slice41;
state.slice114 = state.slice41 ^ state.slice114;
state.slice138 = state.slice11 & state.slice41;
state.slice44 = state.slice11 & state.slice41;
state.slice44 = state.slice41 ^ state.slice44;
state.slice154 = state.slice44 & ~state.slice134;
state.slice154 = state.slice138 ^ state.slice154;
state.slice44 = state.slice44 & ~state.slice134;
state.slice138 = state.slice11 & ~state.slice41;
state.slice97 = state.slice97 & ~state.slice124;
state.slice97 = state.slice49 ^ state.slice97;
// slice97 is finished with slice123 XORed in and is then paired with slice83 into scratch values
// such as slice49, slice52, slice144, slice74, slice163 and slice168, which the slice117 block
// below reads.
state.slice97 = state.slice97 ^ state.slice123;
state.slice49 = state.slice97 & ~state.slice83;
// slice49|slice83 here equals slice97|slice83, the same value stored in slice144. Both are kept
// because slice52 is later ANDed with slice117, while slice144 feeds slice128, slice165 and other
// terms.
state.slice52 = state.slice49 | state.slice83;
state.slice144 = state.slice97 | state.slice83;
state.slice128 = state.slice67 | state.slice144;
state.slice165 = state.slice67 | state.slice144;
state.slice74 = state.slice97 ^ state.slice83;
state.slice163 = state.slice83 & state.slice97;
state.slice168 = state.slice83 & ~state.slice97;
state.slice165 = state.slice168 ^ state.slice165;
// slice168 is slice83 and-not slice97, so slice83 and-not slice168 gives slice83 AND slice97, the
// same value as slice163. For example, slice83=1 with slice97=1 gives slice168=0 and slice181=1.
state.slice181 = state.slice83 & ~state.slice168;
state.slice166 = state.slice33 & state.slice91;
state.slice166 = state.slice158 ^ state.slice166;
state.slice125 = state.slice166 ^ state.slice125;
state.slice125 = state.slice125 & ~state.slice51;
state.slice125 = state.slice184 ^ state.slice125;
state.slice125 = state.slice123 & state.slice125;
state.slice125 = state.slice185 ^ state.slice125;
// slice132 absorbs the slice125 result and is combined with many fields below, with slice30 and
// slice38 recurring as OR or and-not masks. slice0 is read here before slice0 itself is rebuilt
// from slice132 further down.
state.slice132 = state.slice125 ^ state.slice132;
state.slice125 = state.slice0 ^ state.slice132;
state.slice185 = state.slice36 | state.slice132;
state.slice184 = state.slice132 & ~state.slice48;
state.slice184 = state.slice141 ^ state.slice184;
state.slice184 = state.slice30 | state.slice184;
state.slice166 = state.slice104 & ~state.slice132;
state.slice166 = state.slice187 ^ state.slice166;
state.slice166 = state.slice30 | state.slice166;
state.slice156 = state.slice132 & ~state.slice156;
state.slice156 = state.slice3 ^ state.slice156;
state.slice184 = state.slice156 ^ state.slice184;
state.slice156 = state.slice132 & state.slice14;
state.slice156 = state.slice18 ^ state.slice156;
state.slice156 = state.slice30 | state.slice156;
state.slice156 = state.slice125 ^ state.slice156;
state.slice141 = state.slice132 & ~state.slice141;
state.slice141 = state.slice48 ^ state.slice141;
state.slice141 = state.slice30 | state.slice141;
// slice132 AND slice104, XOR slice104, is slice104 and-not slice132. The next two steps leave
// slice48 AND slice30 before the OR with slice38. For example, slice104=1, slice132=0 and
// slice30=1 give slice48=1 and slice125=1^0=1.
state.slice48 = state.slice132 & state.slice104;
state.slice48 = state.slice104 ^ state.slice48;
state.slice125 = state.slice48 & ~state.slice30;
state.slice125 = state.slice48 ^ state.slice125;
state.slice125 = state.slice125 | state.slice38;
// slice48 is reassigned to slice132 and-not slice93 only after its earlier value fed slice184 and
// slice141. slice18, slice3 and slice158 are then rebuilt from it with slice108, slice36 and
// slice187.
state.slice48 = state.slice132 & ~state.slice93;
state.slice18 = state.slice108 & state.slice48;
state.slice3 = state.slice48 ^ state.slice108;
state.slice3 = state.slice3 & state.slice36;
state.slice3 = state.slice3 & ~state.slice187;
state.slice158 = state.slice48 & state.slice36;
state.slice162 = state.slice132 & ~state.slice162;
state.slice162 = state.slice137 ^ state.slice162;
state.slice17 = state.slice162 ^ state.slice17;
state.slice125 = state.slice17 ^ state.slice125;
// slice112 accumulates the slice125 chain. slice41, slice112, slice11 and slice134 then produce
// the values kept in slice17, slice162, slice137, slice19, slice138, slice72, slice183, slice60,
// slice167, slice122, slice114 and slice125.
state.slice112 = state.slice125 ^ state.slice112;
state.slice125 = state.slice41 ^ state.slice112;
state.slice17 = state.slice125 ^ state.slice11;
state.slice17 = state.slice17 | state.slice134;
state.slice162 = state.slice11 & ~state.slice125;
// (slice11 and-not slice125) XOR slice125 is slice11 OR slice125, computed before the OR with
// slice134. slice162 keeps the plain slice11 and-not slice125 term.
state.slice137 = state.slice11 & ~state.slice125;
state.slice137 = state.slice125 ^ state.slice137;
state.slice137 = state.slice137 | state.slice134;
state.slice19 = state.slice112 & ~state.slice41;
state.slice138 = state.slice19 ^ state.slice138;
state.slice138 = state.slice134 & state.slice138;
state.slice138 = state.slice114 ^ state.slice138;
state.slice72 = state.slice112 & ~state.slice19;
state.slice72 = state.slice11 & ~state.slice72;
state.slice72 = state.slice19 ^ state.slice72;
state.slice72 = state.slice72 | state.slice134;
state.slice183 = state.slice11 & state.slice19;
state.slice183 = state.slice183 & ~state.slice134;
state.slice60 = state.slice19 & ~state.slice134;
state.slice60 = state.slice11 ^ state.slice60;
state.slice167 = state.slice19 ^ state.slice11;
state.slice122 = state.slice167 | state.slice134;
state.slice122 = state.slice114 ^ state.slice122;
state.slice114 = state.slice11 & ~state.slice19;
state.slice114 = state.slice125 ^ state.slice114;
// slice114 is read into slice125 as an OR with slice134 before it is XORed with slice134 in place.
// That XOR form is used later as a separate value.
state.slice125 = state.slice114 | state.slice134;
state.slice114 = state.slice114 ^ state.slice134;
// slice8 starts as slice41 and-not slice112 and is rewritten repeatedly with slice11, slice19 and
// slice112. slice19 is itself reassigned inside this stretch, so which slice19 a step reads
// depends on its exact position.
state.slice8 = state.slice41 & ~state.slice112;
state.slice162 = state.slice8 ^ state.slice162;
state.slice44 = state.slice162 ^ state.slice44;
state.slice162 = state.slice112 | state.slice8;
state.slice85 = state.slice11 & state.slice162;
state.slice85 = state.slice8 ^ state.slice85;
state.slice179 = state.slice134 & state.slice162;
state.slice179 = state.slice167 ^ state.slice179;
state.slice167 = state.slice11 & state.slice162;
state.slice167 = state.slice19 ^ state.slice167;
state.slice167 = state.slice167 ^ state.slice134;
state.slice160 = state.slice11 & state.slice162;
state.slice160 = state.slice112 ^ state.slice160;
state.slice160 = state.slice160 | state.slice134;
state.slice8 = state.slice11 & state.slice8;
state.slice8 = state.slice19 ^ state.slice8;
state.slice160 = state.slice8 ^ state.slice160;
// slice11 AND slice112 is written to slice8 twice in a row. The first copy is read by the XOR into
// slice72, and the second write then restores the same value so it can be combined with the new
// slice19.
state.slice8 = state.slice11 & state.slice112;
state.slice72 = state.slice8 ^ state.slice72;
state.slice8 = state.slice11 & state.slice112;
state.slice19 = state.slice41 & state.slice112;
state.slice8 = state.slice19 ^ state.slice8;
state.slice137 = state.slice8 ^ state.slice137;
state.slice19 = state.slice19 ^ state.slice11;
state.slice125 = state.slice19 ^ state.slice125;
state.slice19 = state.slice112 | state.slice41;
state.slice19 = state.slice11 & ~state.slice19;
state.slice19 = state.slice162 ^ state.slice19;
state.slice19 = state.slice19 & ~state.slice134;
state.slice19 = state.slice85 ^ state.slice19;
// slice96 and slice98 are not written earlier in the method, so these reads see the values they
// had when the call began. slice98 is then reset to slice93 XOR slice132 for the slice158 term.
state.slice96 = state.slice132 & ~state.slice96;
state.slice96 = state.slice98 ^ state.slice96;
state.slice96 = state.slice96 & ~state.slice30;
state.slice98 = state.slice93 ^ state.slice132;
state.slice158 = state.slice98 ^ state.slice158;
state.slice158 = state.slice187 | state.slice158;
// slice162 is rebuilt as slice93 AND slice132 and shared by many terms with slice108. slice108
// and-not slice162 is re-derived into slice8, slice153 and slice133 separately because each copy
// is modified right away.
state.slice85 = state.slice108 & state.slice132;
state.slice162 = state.slice93 & state.slice132;
state.slice85 = state.slice162 ^ state.slice85;
state.slice85 = state.slice36 | state.slice85;
state.slice8 = state.slice108 & ~state.slice162;
state.slice8 = state.slice162 ^ state.slice8;
state.slice8 = state.slice8 & ~state.slice187;
state.slice153 = state.slice108 & ~state.slice162;
state.slice153 = state.slice48 ^ state.slice153;
state.slice153 = state.slice153 & ~state.slice36;
state.slice133 = state.slice108 & ~state.slice162;
state.slice133 = state.slice132 ^ state.slice133;
state.slice153 = state.slice133 ^ state.slice153;
state.slice3 = state.slice153 ^ state.slice3;
state.slice3 = state.slice140 | state.slice3;
// slice153 is recomputed from slice108 AND slice162 after its earlier value was folded into
// slice3. This newer value stays untouched until it is combined with slice133 on the way into
// slice36.
state.slice153 = state.slice108 & state.slice162;
state.slice153 = state.slice48 ^ state.slice153;
state.slice153 = state.slice153 & ~state.slice36;
state.slice133 = state.slice132 & ~state.slice162;
state.slice133 = state.slice108 & ~state.slice133;
state.slice150 = state.slice108 & state.slice162;
state.slice150 = state.slice36 | state.slice150;
state.slice150 = state.slice98 ^ state.slice150;
state.slice8 = state.slice150 ^ state.slice8;
state.slice3 = state.slice8 ^ state.slice3;
// slice117 accumulates slice3 and then gates many terms in this block; in a lane with slice117=0,
// each term of the form slice117 AND x is zero. For example, slice52 then becomes slice67 OR
// slice168.
state.slice117 = state.slice3 ^ state.slice117;
state.slice52 = state.slice117 & state.slice52;
state.slice52 = state.slice168 ^ state.slice52;
state.slice52 = state.slice67 | state.slice52;
// (slice117 and-not slice168) XOR slice168 equals slice117 OR slice168. slice117=1 with slice168=0
// gives 1^0=1, and slice168=1 gives 0^1=1.
state.slice3 = state.slice117 & ~state.slice168;
state.slice3 = state.slice168 ^ state.slice3;
state.slice8 = state.slice67 | state.slice3;
state.slice150 = state.slice117 & ~state.slice168;
state.slice98 = state.slice117 & state.slice168;
state.slice98 = state.slice83 ^ state.slice98;
state.slice72 = state.slice117 & state.slice72;
state.slice72 = state.slice125 ^ state.slice72;
state.slice125 = state.slice117 & state.slice97;
state.slice125 = state.slice74 ^ state.slice125;
state.slice146 = state.slice67 | state.slice125;
state.slice126 = state.slice67 | state.slice125;
state.slice65 = state.slice117 & state.slice74;
state.slice128 = state.slice65 ^ state.slice128;
state.slice65 = state.slice117 & state.slice49;
state.slice143 = state.slice117 & state.slice97;
state.slice143 = state.slice143 & ~state.slice67;
state.slice143 = state.slice98 ^ state.slice143;
state.slice17 = state.slice117 & ~state.slice17;
state.slice17 = state.slice60 ^ state.slice17;
state.slice17 = state.slice161 & state.slice17;
state.slice49 = state.slice49 ^ state.slice117;
state.slice49 = state.slice67 | state.slice49;
state.slice49 = state.slice3 ^ state.slice49;
state.slice3 = state.slice117 & state.slice168;
state.slice3 = state.slice168 ^ state.slice3;
state.slice3 = state.slice3 & ~state.slice67;
// slice60 is overwritten with slice67 and-not slice117 only after its previous value fed slice17
// above.
state.slice60 = state.slice67 & ~state.slice117;
// slice168 has already been read by several steps above before this in-place AND. It is then XORed
// with slice97 and OR-masked by slice67, and the later XOR with slice163 completes it.
state.slice168 = state.slice117 & state.slice168;
state.slice168 = state.slice97 ^ state.slice168;
state.slice168 = state.slice67 | state.slice168;
state.slice98 = state.slice117 & ~state.slice97;
state.slice98 = state.slice83 ^ state.slice98;
state.slice90 = state.slice98 & state.slice67;
state.slice90 = state.slice125 ^ state.slice90;
state.slice126 = state.slice98 ^ state.slice126;
state.slice163 = state.slice117 & state.slice163;
state.slice163 = state.slice144 ^ state.slice163;
state.slice146 = state.slice163 ^ state.slice146;
state.slice163 = state.slice117 & ~state.slice83;
state.slice163 = state.slice97 ^ state.slice163;
state.slice168 = state.slice163 ^ state.slice168;
state.slice160 = state.slice117 & ~state.slice160;
state.slice160 = state.slice19 ^ state.slice160;
state.slice163 = state.slice117 & ~state.slice97;
state.slice163 = state.slice144 ^ state.slice163;
state.slice183 = state.slice117 & ~state.slice183;
state.slice183 = state.slice114 ^ state.slice183;
state.slice17 = state.slice183 ^ state.slice17;
state.slice14 = state.slice17 ^ state.slice14;
state.slice17 = state.slice117 & ~state.slice74;
state.slice17 = state.slice181 ^ state.slice17;
state.slice17 = state.slice67 | state.slice17;
state.slice17 = state.slice163 ^ state.slice17;
state.slice163 = state.slice117 & state.slice97;
state.slice163 = state.slice97 ^ state.slice163;
state.slice8 = state.slice163 ^ state.slice8;
state.slice167 = state.slice167 | state.slice117;
state.slice167 = state.slice19 ^ state.slice167;
state.slice137 = state.slice117 & ~state.slice137;
state.slice137 = state.slice138 ^ state.slice137;
state.slice137 = state.slice137 & state.slice161;
state.slice137 = state.slice72 ^ state.slice137;
state.slice105 = state.slice137 ^ state.slice105;
state.slice44 = state.slice117 & state.slice44;
state.slice44 = state.slice154 ^ state.slice44;
state.slice44 = state.slice161 & ~state.slice44;
state.slice44 = state.slice160 ^ state.slice44;
// slice44 receives the slice76 XOR, and slice160 keeps its bitwise complement. slice122 and
// slice167 below form the same kind of pair with slice36, so both values of each pair are left in
// the state.
state.slice44 = state.slice44 ^ state.slice76;
state.slice160 = ~state.slice44;
state.slice122 = state.slice117 & ~state.slice122;
state.slice122 = state.slice179 ^ state.slice122;
state.slice122 = state.slice161 & ~state.slice122;
state.slice122 = state.slice167 ^ state.slice122;
state.slice122 = state.slice122 ^ state.slice36;
state.slice167 = ~state.slice122;
// slice74 is XORed with slice117 and folded into slice52 before the name is reused as scratch
// built from slice108 and slice132.
state.slice74 = state.slice74 ^ state.slice117;
state.slice52 = state.slice74 ^ state.slice52;
// slice147, slice141, slice0, slice73 and slice130 each combine slice132 with their own earlier
// value and a partner. slice141 is ORed with slice38, so lanes with slice38=1 are forced to 1
// before slice166 is XORed in and the sum accumulated into slice51.
state.slice147 = state.slice132 & state.slice147;
state.slice147 = state.slice187 ^ state.slice147;
state.slice141 = state.slice147 ^ state.slice141;
state.slice141 = state.slice38 | state.slice141;
state.slice147 = state.slice108 & state.slice132;
state.slice147 = state.slice132 ^ state.slice147;
state.slice147 = state.slice147 & ~state.slice36;
state.slice147 = state.slice93 ^ state.slice147;
state.slice147 = state.slice187 | state.slice147;
state.slice74 = state.slice108 & ~state.slice132;
state.slice74 = state.slice74 & ~state.slice36;
state.slice0 = state.slice132 & ~state.slice0;
state.slice0 = state.slice27 ^ state.slice0;
state.slice166 = state.slice0 ^ state.slice166;
state.slice141 = state.slice166 ^ state.slice141;
state.slice51 = state.slice141 ^ state.slice51;
// slice51 and-not slice56 is stored twice. The copies diverge later when slice19 is XORed into
// slice141 and slice18 into slice166.
state.slice141 = state.slice51 & ~state.slice56;
state.slice166 = state.slice51 & ~state.slice56;
state.slice73 = state.slice132 & ~state.slice73;
state.slice73 = state.slice104 ^ state.slice73;
state.slice73 = state.slice73 & ~state.slice30;
state.slice130 = state.slice132 & ~state.slice130;
state.slice130 = state.slice57 ^ state.slice130;
state.slice96 = state.slice130 ^ state.slice96;
state.slice96 = state.slice96 & ~state.slice38;
state.slice96 = state.slice184 ^ state.slice96;
// slice55 accumulates the slice96 chain and then gates four results: slice174, slice64, slice178
// and slice99. Each is ANDed with slice55, directly or complemented, and then XORed with another
// field. Three of them are followed by a complement copy stored under a second name.
state.slice55 = state.slice96 ^ state.slice55;
state.slice174 = state.slice55 & ~state.slice174;
state.slice174 = state.slice182 ^ state.slice174;
state.slice124 = state.slice174 ^ state.slice124;
// slice174 holds ~slice124 bit for bit: a lane that is 1 in slice124 is 0 in slice174, and the
// reverse.
state.slice174 = ~state.slice124;
state.slice64 = state.slice55 & state.slice64;
state.slice64 = state.slice82 ^ state.slice64;
state.slice64 = state.slice64 ^ state.slice187;
state.slice82 = ~state.slice64;
state.slice178 = state.slice55 & ~state.slice178;
state.slice178 = state.slice111 ^ state.slice178;
state.slice86 = state.slice178 ^ state.slice86;
state.slice178 = ~state.slice86;
state.slice99 = state.slice55 & state.slice99;
state.slice99 = state.slice142 ^ state.slice99;
state.slice10 = state.slice99 ^ state.slice10;
// slice99 is briefly the XOR of slice132 and slice108, then becomes slice93 OR slice132. In that
// form it is read by several slice162 variants before it is narrowed further down.
state.slice99 = state.slice132 ^ state.slice108;
state.slice85 = state.slice99 ^ state.slice85;
state.slice99 = state.slice93 | state.slice132;
state.slice142 = state.slice108 & ~state.slice99;
state.slice142 = state.slice162 ^ state.slice142;
// slice162 is rebuilt from slice108 and slice99 several times. Successive versions complete
// slice18, slice158 and slice147 in turn, so each must be consumed before the next rebuild.
state.slice162 = state.slice108 & state.slice99;
state.slice162 = state.slice99 ^ state.slice162;
state.slice162 = state.slice36 | state.slice162;
state.slice162 = state.slice142 ^ state.slice162;
state.slice18 = state.slice99 ^ state.slice18;
state.slice18 = state.slice18 & ~state.slice187;
state.slice18 = state.slice162 ^ state.slice18;
state.slice162 = state.slice108 & ~state.slice99;
state.slice162 = state.slice93 ^ state.slice162;
state.slice162 = state.slice162 & ~state.slice36;
state.slice162 = state.slice180 ^ state.slice162;
state.slice158 = state.slice162 ^ state.slice158;
state.slice162 = state.slice108 & ~state.slice99;
state.slice162 = state.slice48 ^ state.slice162;
state.slice162 = state.slice162 & state.slice36;
state.slice162 = state.slice93 ^ state.slice162;
state.slice147 = state.slice162 ^ state.slice147;
state.slice147 = state.slice147 | state.slice140;
state.slice147 = state.slice18 ^ state.slice147;
// slice5 absorbs the slice147 result. From here slice5, together with slice51, slice56, slice21
// and slice84, yields a wide set of masks that the slice29 block below reads.
state.slice5 = state.slice147 ^ state.slice5;
state.slice147 = state.slice5 & ~state.slice84;
state.slice18 = state.slice5 & ~state.slice56;
// slice5 and-not (slice5 and-not slice56) is slice5 AND slice56. With slice5=1 and slice56=1,
// slice18 is 0 and the result is 1. With slice56=0, slice18 is 1 and the result is 0.
state.slice162 = state.slice5 & ~state.slice18;
state.slice162 = state.slice51 & ~state.slice162;
state.slice166 = state.slice18 ^ state.slice166;
state.slice48 = state.slice18 ^ state.slice51;
state.slice180 = state.slice51 & state.slice18;
state.slice142 = state.slice51 & state.slice18;
state.slice111 = state.slice5 & ~state.slice84;
state.slice111 = state.slice21 ^ state.slice111;
state.slice182 = state.slice5 & ~state.slice21;
// slice96 = slice5 XOR slice21 is paired with slice84 both ways, as OR and as and-not. Each form
// is stored under two names (slice184 with slice57, slice130 with slice104) because each copy is
// later modified differently.
state.slice96 = state.slice5 ^ state.slice21;
state.slice184 = state.slice84 | state.slice96;
state.slice130 = state.slice96 & ~state.slice84;
state.slice57 = state.slice84 | state.slice96;
state.slice104 = state.slice96 & ~state.slice84;
state.slice0 = state.slice51 & state.slice5;
state.slice179 = state.slice51 & ~state.slice5;
state.slice154 = state.slice84 | state.slice5;
state.slice154 = state.slice96 ^ state.slice154;
// slice96 is reused as slice21|slice5 and read into slice137. It is then narrowed to slice5
// and-not slice21, so slice72 and the XOR into slice137 see the narrowed value.
state.slice96 = state.slice21 | state.slice5;
state.slice137 = state.slice84 | state.slice96;
state.slice96 = state.slice96 & ~state.slice21;
state.slice72 = state.slice84 | state.slice96;
state.slice137 = state.slice96 ^ state.slice137;
state.slice96 = state.slice51 & state.slice5;
state.slice138 = state.slice51 & ~state.slice5;
state.slice19 = state.slice56 | state.slice5;
state.slice163 = state.slice19 ^ state.slice51;
state.slice181 = state.slice51 & ~state.slice19;
state.slice181 = state.slice56 ^ state.slice181;
state.slice183 = state.slice51 & ~state.slice19;
state.slice141 = state.slice19 ^ state.slice141;
state.slice141 = state.slice97 & ~state.slice141;
state.slice19 = state.slice51 & ~state.slice5;
state.slice19 = state.slice18 ^ state.slice19;
// slice21 and-not (slice5 AND slice21) is slice21 and-not slice5. It feeds slice184, slice104 and
// slice98 through XORs. slice98 ends as slice84 and-not slice144, through an OR followed by an
// XOR.
state.slice114 = state.slice5 & state.slice21;
state.slice144 = state.slice21 & ~state.slice114;
state.slice184 = state.slice144 ^ state.slice184;
state.slice104 = state.slice144 ^ state.slice104;
state.slice98 = state.slice84 | state.slice144;
state.slice98 = state.slice144 ^ state.slice98;
state.slice139 = state.slice114 ^ state.slice139;
// slice114 = slice56 and-not slice5 is XORed into several fields. ORed with slice5 it gives
// slice125 = slice56 OR slice5; for example, slice56=1 with slice5=0 gives 1.
state.slice114 = state.slice56 & ~state.slice5;
state.slice144 = state.slice51 & ~state.slice114;
state.slice162 = state.slice114 ^ state.slice162;
state.slice96 = state.slice114 ^ state.slice96;
state.slice142 = state.slice114 ^ state.slice142;
state.slice125 = state.slice114 | state.slice5;
state.slice180 = state.slice125 ^ state.slice180;
state.slice144 = state.slice125 ^ state.slice144;
state.slice144 = state.slice97 & state.slice144;
state.slice125 = state.slice51 & ~state.slice114;
state.slice125 = state.slice114 ^ state.slice125;
state.slice70 = state.slice51 & state.slice114;
state.slice70 = state.slice18 ^ state.slice70;
state.slice138 = state.slice114 ^ state.slice138;
state.slice157 = state.slice114 ^ state.slice51;
state.slice88 = state.slice51 & state.slice5;
state.slice88 = state.slice56 ^ state.slice88;
// slice87 = slice56 XOR slice5 seeds slice43, slice92 and slice179. It is then reset to slice21
// and-not slice5 for slice147 and the slice29 block.
state.slice87 = state.slice56 ^ state.slice5;
state.slice43 = state.slice51 & state.slice87;
state.slice43 = state.slice56 ^ state.slice43;
state.slice92 = state.slice87 ^ state.slice51;
state.slice179 = state.slice87 ^ state.slice179;
state.slice87 = state.slice21 & ~state.slice5;
state.slice147 = state.slice87 ^ state.slice147;
state.slice69 = state.slice5 ^ state.slice84;
// slice99 here is slice93 OR slice132, so removing slice132 leaves slice93 and-not slice132. For
// example, slice93=1 with slice132=1 gives 1 and then 0.
state.slice99 = state.slice99 & ~state.slice132;
// This is the first write to slice36 in the method, so every earlier read saw its incoming value.
// It is rebuilt from slice99, slice133, slice187, slice153, slice140 and slice158 and accumulated
// into slice115.
state.slice36 = state.slice36 | state.slice99;
state.slice36 = state.slice133 ^ state.slice36;
state.slice36 = state.slice36 & ~state.slice187;
state.slice133 = state.slice108 & ~state.slice132;
state.slice133 = state.slice132 ^ state.slice133;
state.slice153 = state.slice133 ^ state.slice153;
state.slice36 = state.slice153 ^ state.slice36;
state.slice36 = state.slice36 & ~state.slice140;
state.slice36 = state.slice158 ^ state.slice36;
state.slice115 = state.slice36 ^ state.slice115;
// slice89 and slice115 produce masks that are stored more than once. slice36, slice133 and
// slice109 all hold slice89 and-not slice115, while slice153 and slice118 both hold slice115 OR
// slice89.
state.slice36 = state.slice89 & ~state.slice115;
state.slice158 = state.slice89 ^ state.slice115;
state.slice153 = state.slice115 | state.slice89;
state.slice133 = state.slice89 & ~state.slice115;
state.slice118 = state.slice115 | state.slice89;
state.slice109 = state.slice89 & ~state.slice115;
// slice89 XOR (slice89 and-not slice115) is slice89 AND slice115. After the AND with slice112 and
// the and-not into slice134, slice35 equals slice134 with lanes cleared wherever slice89, slice115
// and slice112 are all 1.
state.slice35 = state.slice89 & ~state.slice115;
state.slice35 = state.slice89 ^ state.slice35;
state.slice35 = state.slice35 & state.slice112;
state.slice35 = state.slice134 & ~state.slice35;
state.slice78 = state.slice132 & ~state.slice78;
state.slice78 = state.slice27 ^ state.slice78;
state.slice73 = state.slice78 ^ state.slice73;
state.slice73 = state.slice73 | state.slice38;
state.slice73 = state.slice156 ^ state.slice73;
// slice29 accumulates slice73 here. It then masks the remaining terms, combined with slice7,
// slice37, slice45, slice53, slice71, slice172 and slice175 as prepared earlier.
state.slice29 = state.slice73 ^ state.slice29;
state.slice73 = state.slice71 & ~state.slice29;
state.slice73 = state.slice37 ^ state.slice73;
state.slice73 = state.slice45 | state.slice73;
// slice172 XOR (slice172 and-not slice29) is slice172 AND slice29. slice172=1 with slice29=0 gives
// 1^1=0, and slice29=1 gives 1^0=1.
state.slice156 = state.slice172 & ~state.slice29;
state.slice156 = state.slice172 ^ state.slice156;
state.slice78 = state.slice156 & ~state.slice45;
state.slice182 = state.slice182 & state.slice29;
state.slice182 = state.slice98 ^ state.slice182;
state.slice182 = state.slice37 & state.slice182;
state.slice27 = state.slice29 | state.slice71;
state.slice27 = state.slice7 ^ state.slice27;
state.slice27 = state.slice45 & ~state.slice27;
state.slice130 = state.slice29 & ~state.slice130;
state.slice130 = state.slice137 ^ state.slice130;
state.slice137 = state.slice101 & ~state.slice29;
// (slice29|slice37) XOR slice37 equals slice29 and-not slice37. It feeds slice78 and slice148 and,
// after and-not by slice45, is kept in slice151.
state.slice151 = state.slice29 | state.slice37;
state.slice151 = state.slice37 ^ state.slice151;
state.slice78 = state.slice151 ^ state.slice78;
state.slice148 = state.slice151 ^ state.slice148;
state.slice148 = state.slice53 & ~state.slice148;
state.slice148 = state.slice78 ^ state.slice148;
state.slice151 = state.slice151 & ~state.slice45;
// slice78 is reassigned to slice29 OR slice7 and consumed by three and-nots with slice45 before it
// is overwritten itself. slice110 and slice13 come from the same slice45 and-not slice78 value.
state.slice78 = state.slice29 | state.slice7;
state.slice110 = state.slice45 & ~state.slice78;
state.slice110 = state.slice101 ^ state.slice110;
state.slice110 = state.slice53 & state.slice110;
state.slice13 = state.slice45 & ~state.slice78;
state.slice13 = state.slice137 ^ state.slice13;
state.slice110 = state.slice13 ^ state.slice110;
state.slice78 = state.slice45 & ~state.slice78;
state.slice78 = state.slice37 ^ state.slice78;
state.slice78 = state.slice53 & ~state.slice78;
// slice68, set earlier to slice37 and-not slice7, is ORed with slice29 and XORed with slice71,
// then folded into slice127 and slice78. After that, slice127 is reset to slice175 XOR slice29.
state.slice68 = state.slice29 | state.slice68;
state.slice68 = state.slice71 ^ state.slice68;
state.slice127 = state.slice68 ^ state.slice127;
state.slice78 = state.slice127 ^ state.slice78;
state.slice127 = state.slice175 ^ state.slice29;
state.slice151 = state.slice127 ^ state.slice151;
state.slice184 = state.slice184 & ~state.slice29;
state.slice184 = state.slice98 ^ state.slice184;
state.slice184 = state.slice37 & ~state.slice184;
// slice94 still holds the slice7 AND slice37 value computed in the earlier block. It is read twice
// here in and-not form with slice29, once for slice98 and once in place.
state.slice98 = state.slice94 & ~state.slice29;
state.slice98 = state.slice172 ^ state.slice98;
state.slice102 = state.slice98 ^ state.slice102;
state.slice102 = state.slice53 & state.slice102;
state.slice73 = state.slice98 ^ state.slice73;
state.slice94 = state.slice94 & ~state.slice29;
state.slice94 = state.slice45 & ~state.slice94;
state.slice94 = state.slice127 ^ state.slice94;
// slice111, formed earlier as (slice5 and-not slice84) XOR slice21, is ANDed with slice29 and
// XORed with slice69. Only after that is slice69 reset to slice45 OR slice29.
state.slice111 = state.slice29 & state.slice111;
state.slice111 = state.slice69 ^ state.slice111;
state.slice69 = state.slice45 | state.slice29;
state.slice102 = state.slice69 ^ state.slice102;
state.slice57 = state.slice29 | state.slice57;
state.slice57 = state.slice87 ^ state.slice57;
state.slice57 = state.slice37 & state.slice57;
state.slice57 = state.slice111 ^ state.slice57;
state.slice87 = state.slice29 & state.slice87;
state.slice87 = state.slice72 ^ state.slice87;
state.slice87 = state.slice37 & ~state.slice87;
state.slice87 = state.slice130 ^ state.slice87;
state.slice130 = state.slice172 & ~state.slice29;
state.slice130 = state.slice175 ^ state.slice130;
state.slice130 = state.slice130 & ~state.slice45;
state.slice130 = state.slice156 ^ state.slice130;
state.slice130 = state.slice53 & ~state.slice130;
// slice147 still holds slice87 XOR (slice5 and-not slice84). It is gated by slice29, finished with
// slice154 and then XORed into slice184.
state.slice147 = state.slice29 & state.slice147;
state.slice147 = state.slice154 ^ state.slice147;
state.slice184 = state.slice147 ^ state.slice184;
state.slice104 = state.slice29 & ~state.slice104;
state.slice104 = state.slice139 ^ state.slice104;
state.slice182 = state.slice104 ^ state.slice182;
state.slice104 = state.slice71 & ~state.slice29;
state.slice104 = state.slice101 ^ state.slice104;
state.slice104 = state.slice104 & ~state.slice45;
state.slice104 = state.slice127 ^ state.slice104;
state.slice130 = state.slice104 ^ state.slice130;
state.slice175 = state.slice29 | state.slice175;
state.slice175 = state.slice71 ^ state.slice175;
state.slice27 = state.slice175 ^ state.slice27;
state.slice27 = state.slice53 & ~state.slice27;
state.slice27 = state.slice151 ^ state.slice27;
// slice7 XOR (slice7 and-not slice29) is slice7 AND slice29. The and-not with slice45, the XOR
// with slice29 and the AND with slice53 turn it into the term combined with slice73.
state.slice151 = state.slice7 & ~state.slice29;
state.slice151 = state.slice7 ^ state.slice151;
state.slice151 = state.slice151 & ~state.slice45;
state.slice151 = state.slice29 ^ state.slice151;
state.slice151 = state.slice53 & state.slice151;
state.slice151 = state.slice73 ^ state.slice151;
// After the and-not with slice29 and the AND with slice45, slice172 is set only where it was 1,
// slice29 is 0 and slice45 is 1. The next step stores slice53 and-not that value.
state.slice172 = state.slice172 & ~state.slice29;
state.slice172 = state.slice172 & state.slice45;
state.slice172 = state.slice53 & ~state.slice172;
state.slice172 = state.slice94 ^ state.slice172;
// slice94 is reused as (slice93 and-not slice132) AND slice108 and shared by slice185 and slice74.
// Both take slice187 as an OR mask before their XOR is accumulated into slice23.
state.slice94 = state.slice93 & ~state.slice132;
state.slice94 = state.slice108 & state.slice94;
state.slice185 = state.slice94 ^ state.slice185;
state.slice185 = state.slice187 | state.slice185;
state.slice185 = state.slice99 ^ state.slice185;
state.slice185 = state.slice185 & ~state.slice140;
state.slice74 = state.slice94 ^ state.slice74;
state.slice74 = state.slice187 | state.slice74;
state.slice74 = state.slice85 ^ state.slice74;
state.slice185 = state.slice74 ^ state.slice185;
// slice23 keeps its previous value XORed with the combined slice185 term, and the result stays in
// the state after the method returns.
state.slice23 = state.slice185 ^ state.slice23;
// The last write uses the slice91 stored much earlier, the XOR of slice154 and slice5 at that
// time, not the current values of those fields, because slice91 is not reassigned in between.
state.slice91 = state.slice33 & ~state.slice91;

    }
}
