/*
 * Holds fixed int arrays of attribute resource ids, one array per group, with no logic of its own.
 * Within every array the ids run in ascending order, and several ids recur across groups at
 * different positions. When such an array is handed to Context.obtainStyledAttributes, the
 * TypedArray it returns is indexed by position in the array, so a reader looks up an entry by its
 * index, not its value.
 */
package app.ui.attrs;

/**
 * Every field is public static final, which fixes only the reference: the elements stay writable,
 * and all readers share the same array objects.
 */
public final class StyleableAttrs {
    /**
     * Two consecutive ids: index 0 holds 2130969133 and index 1 holds 2130969134.
     */
    public static final int[] groupAttrsA = {
        2130969133,
        2130969134
    };

    /**
     * Eighteen ids; 2130969363 and 2130969366 close the array at indexes 16 and 17, and inserting
     * an id before them would shift both indexes.
     */
    public static final int[] groupAttrsB = {
        16843039,
        16843840,
        2130968650,
        2130968679,
        2130968680,
        2130968681,
        2130968682,
        2130968683,
        2130968685,
        2130968686,
        2130968687,
        2130968991,
        2130969272,
        2130969274,
        2130969275,
        2130969278,
        2130969363,
        2130969366
    };

    /**
     * The longest group after groupAttrsAb, with 42 ids at indexes 0 to 41; here 2130969363 sits
     * at index 37 and 2130969366 at 38, unlike their positions in groupAttrsB.
     */
    public static final int[] groupAttrsC = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968735,
        2130968736,
        2130968739,
        2130968740,
        2130968742,
        2130968743,
        2130968744,
        2130968746,
        2130968747,
        2130968748,
        2130968749,
        2130968750,
        2130968751,
        2130968752,
        2130968757,
        2130968758,
        2130968759,
        2130968761,
        2130968771,
        2130968772,
        2130968773,
        2130968774,
        2130968775,
        2130968776,
        2130968777,
        2130968919,
        2130969003,
        2130969015,
        2130969019,
        2130969332,
        2130969363,
        2130969366,
        2130969373,
        2130969488,
        2130969492
    };

    /**
     * Seven ids; it shares 2130969361 and 2130969380 with groupAttrsM, at indexes 4 and 6 here but
     * at 1 and 2 there.
     */
    public static final int[] groupAttrsD = {
        2130968734,
        2130968753,
        2130968754,
        2130968755,
        2130969361,
        2130969379,
        2130969380
    };

    public static final int[] groupAttrsE = {
        2130968767,
        2130968770
    };

    public static final int[] groupAttrsF = {
        2130968768,
        2130969199,
        2130969362
    };

    /**
     * groupAttrsH repeats only the first id of this pair, so index 0 means the same id in both
     * arrays, while groupAttrsH has no index 1.
     */
    public static final int[] groupAttrsG = {
        2130968677,
        2130968678
    };

    public static final int[] groupAttrsH = {
        2130968677
    };

    public static final int[] groupAttrsI = {
        2130969054,
        2130969139
    };

    public static final int[] groupAttrsJ = {
        16843017,
        16843264,
        2130968988
    };

    public static final int[] groupAttrsK = {
        16843296
    };

    public static final int[] groupAttrsL = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968650,
        2130968651,
        2130968839,
        2130968906,
        2130969014,
        2130969016,
        2130969017,
        2130969018,
        2130969020,
        2130969021,
        2130969332,
        2130969363,
        2130969366,
        2130969413,
        2130969414
    };

    public static final int[] groupAttrsM = {
        2130968733,
        2130969361,
        2130969380
    };

    public static final int[] groupAttrsN = {
        16843277,
        2130968865,
        2130968866,
        2130968867,
        2130968868,
        2130969259,
        2130969321,
        2130969578,
        2130969579,
        2130969580
    };

    public static final int[] groupAttrsO = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969038,
        2130969047,
        2130969048,
        2130969055,
        2130969056,
        2130969060
    };

    /**
     * groupAttrsP and groupAttrsQ list identical ids in the same order, yet they are separate
     * array objects, so writing into one leaves the other unchanged.
     */
    public static final int[] groupAttrsP = {
        2130968718,
        2130969556
    };

    public static final int[] groupAttrsQ = {
        2130968718,
        2130969556
    };

    /**
     * Just the pair 2130969363 and 2130969366, which also appear in groupAttrsB, groupAttrsC,
     * groupAttrsL and groupAttrsAb at other indexes.
     */
    public static final int[] groupAttrsR = {
        2130969363,
        2130969366
    };

    /**
     * groupAttrsS and groupAttrsT differ only at index 0; both end with 16844159 at index 1 and
     * 2130969138 at index 2.
     */
    public static final int[] groupAttrsS = {
        16843958,
        16844159,
        2130969138
    };

    public static final int[] groupAttrsT = {
        16842804,
        16844159,
        2130969138
    };

    public static final int[] groupAttrsU = {
        2130969253,
        2130969418,
        2130969514
    };

    public static final int[] groupAttrsV = {
        2130969199
    };

    public static final int[] groupAttrsW = {
        2130968684
    };

    /**
     * Ten ids from 2130968834 to 2130968844 with 2130968839 left out, so from index 5 on each
     * index is one less than the value's offset from the first id; for example 2130968840 sits at
     * index 5.
     */
    public static final int[] groupAttrsX = {
        2130968834,
        2130968835,
        2130968836,
        2130968837,
        2130968838,
        2130968840,
        2130968841,
        2130968842,
        2130968843,
        2130968844
    };

    public static final int[] groupAttrsY = {
        16843039,
        2130968611,
        2130968626,
        2130968647,
        2130968650,
        2130968651,
        2130968906,
        2130969205
    };

    /**
     * Sixteen ids, the first twelve from the lower range and the last four from the higher one,
     * all ascending.
     */
    public static final int[] groupAttrsZ = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130968977,
        2130968986,
        2130969462,
        2130969491
    };

    public static final int[] groupAttrsAa = {
        2130969489
    };

    /**
     * The largest group, 65 ids at indexes 0 to 64; 2130969363 is at index 55 here, against 16 in
     * groupAttrsB, 37 in groupAttrsC and 17 in groupAttrsL, so an index that is right for one
     * array cannot be reused for another.
     */
    public static final int[] groupAttrsAb = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968694,
        2130968695,
        2130968696,
        2130968697,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968703,
        2130968704,
        2130968845,
        2130968846,
        2130968847,
        2130968848,
        2130968849,
        2130968850,
        2130968911,
        2130968912,
        2130968913,
        2130968914,
        2130968915,
        2130968916,
        2130968921,
        2130968922,
        2130968923,
        2130968924,
        2130968925,
        2130968926,
        2130968927,
        2130968931,
        2130968998,
        2130968999,
        2130969000,
        2130969001,
        2130969006,
        2130969007,
        2130969008,
        2130969009,
        2130969282,
        2130969283,
        2130969284,
        2130969285,
        2130969286,
        2130969296,
        2130969297,
        2130969298,
        2130969309,
        2130969310,
        2130969311,
        2130969363,
        2130969366,
        2130969399,
        2130969400,
        2130969401,
        2130969402,
        2130969403,
        2130969422,
        2130969423,
        2130969424
    };

    /**
     * Its first id, 16842804, is also at index 0 in groupAttrsC and groupAttrsT.
     */
    public static final int[] groupAttrsAc = {
        16842804,
        2130968917,
        2130968918
    };
}
