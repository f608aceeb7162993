/*
 * Holds named int arrays as static final fields of an abstract class, so code reads them through
 * the class and never through an instance. The static block fills every array once, when the class
 * is first initialized, before any field can be read. Each array is meant to be read by position.
 * Within every array the values rise in ascending order.
 */
package com.google.android.material;

public abstract class R$styleable
{
    /**
     * Each field is a final reference, so it always names the same array. The array's elements are
     * still ordinary int slots, and every caller that reads the field sees the same array.
     */
    public static final int[] AppBarLayout;
    public static final int[] AppBarLayout_Layout;
    public static final int[] BottomAppBar;
    public static final int[] BottomNavigationView;
    public static final int[] BottomSheetBehavior_Layout;
    public static final int[] Chip;
    public static final int[] ChipGroup;
    public static final int[] CollapsingToolbarLayout;
    public static final int[] CollapsingToolbarLayout_Layout;
    public static final int[] FloatingActionButton;
    public static final int[] FloatingActionButton_Behavior_Layout;
    public static final int[] FlowLayout;
    public static final int[] ForegroundLinearLayout;
    public static final int[] MaterialButton;
    public static final int[] MaterialCardView;
    public static final int[] NavigationView;
    public static final int[] ScrimInsetsFrameLayout;
    public static final int[] ScrollingViewBehavior_Layout;
    public static final int[] SnackbarLayout;
    public static final int[] TabItem;
    public static final int[] TabLayout;
    public static final int[] TextAppearance;
    public static final int[] TextInputLayout;
    public static final int[] ThemeEnforcement;
    
    static {
        // Values in each array rise in order, the small ones first and then the large ones. A
        // value's position is its index. Inserting, removing or reordering an element shifts the
        // index of every later element.
        AppBarLayout = new int[] { 16842964, 16843919, 16844096, 2130903254, 2130903260, 2130903354 };
        AppBarLayout_Layout = new int[] { 2130903352, 2130903353 };
        BottomAppBar = new int[] { 2130903097, 2130903268, 2130903269, 2130903270, 2130903271, 2130903303 };
        BottomNavigationView = new int[] { 2130903254, 2130903326, 2130903328, 2130903330, 2130903331, 2130903335, 2130903336, 2130903337, 2130903340, 2130903389 };
        BottomSheetBehavior_Layout = new int[] { 2130903101, 2130903102, 2130903104, 2130903105 };
        // This is one of the largest arrays, with 34 entries, so valid indexes run from 0 to 33.
        Chip = new int[] { 16842804, 16842923, 16843039, 16843087, 16843237, 2130903145, 2130903146, 2130903147, 2130903149, 2130903150, 2130903151, 2130903153, 2130903154, 2130903155, 2130903156, 2130903157, 2130903158, 2130903163, 2130903164, 2130903165, 2130903168, 2130903169, 2130903170, 2130903171, 2130903172, 2130903173, 2130903174, 2130903301, 2130903311, 2130903315, 2130903425, 2130903439, 2130903524, 2130903527 };
        ChipGroup = new int[] { 2130903144, 2130903159, 2130903160, 2130903161, 2130903443, 2130903444 };
        CollapsingToolbarLayout = new int[] { 2130903178, 2130903179, 2130903220, 2130903261, 2130903262, 2130903263, 2130903264, 2130903265, 2130903266, 2130903267, 2130903427, 2130903429, 2130903460, 2130903538, 2130903539, 2130903549 };
        CollapsingToolbarLayout_Layout = new int[] { 2130903347, 2130903348 };
        // The same value can appear in more than one array. For example, 2130903254 is in
        // AppBarLayout, BottomNavigationView, FloatingActionButton, NavigationView and
        // SnackbarLayout. Its index differs in each array: 3 here, 1 in SnackbarLayout and 0 in
        // BottomNavigationView.
        FloatingActionButton = new int[] { 2130903097, 2130903098, 2130903107, 2130903254, 2130903272, 2130903273, 2130903301, 2130903309, 2130903378, 2130903414, 2130903425, 2130903439, 2130903559 };
        // This is one of three single-entry arrays, with ScrimInsetsFrameLayout and
        // ScrollingViewBehavior_Layout. Only index 0 is valid.
        FloatingActionButton_Behavior_Layout = new int[] { 2130903100 };
        FlowLayout = new int[] { 2130903333, 2130903356 };
        ForegroundLinearLayout = new int[] { 16843017, 16843264, 2130903293 };
        MaterialButton = new int[] { 16843191, 16843192, 16843193, 16843194, 2130903097, 2130903098, 2130903224, 2130903310, 2130903312, 2130903313, 2130903314, 2130903316, 2130903317, 2130903425, 2130903461, 2130903462 };
        // Holds the same two values as the last two entries of MaterialButton, where they sit at
        // indexes 14 and 15 rather than 0 and 1.
        MaterialCardView = new int[] { 2130903461, 2130903462 };
        NavigationView = new int[] { 16842964, 16842973, 16843039, 2130903254, 2130903296, 2130903326, 2130903327, 2130903329, 2130903331, 2130903334, 2130903337, 2130903389 };
        ScrimInsetsFrameLayout = new int[] { 2130903324 };
        ScrollingViewBehavior_Layout = new int[] { 2130903103 };
        SnackbarLayout = new int[] { 16843039, 2130903254, 2130903376 };
        TabItem = new int[] { 16842754, 16842994, 16843087 };
        // Has 25 entries, 2130903474 through 2130903499 with 2130903496 absent. Indexes after that
        // gap are one lower than a plain offset from the first value would give. For example,
        // 2130903497 sits at index 22, not 23.
        TabLayout = new int[] { 2130903474, 2130903475, 2130903476, 2130903477, 2130903478, 2130903479, 2130903480, 2130903481, 2130903482, 2130903483, 2130903484, 2130903485, 2130903486, 2130903487, 2130903488, 2130903489, 2130903490, 2130903491, 2130903492, 2130903493, 2130903494, 2130903495, 2130903497, 2130903498, 2130903499 };
        TextAppearance = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903282, 2130903291, 2130903500, 2130903526 };
        // Has 28 entries. The runs of consecutive values are broken by gaps, so no index can be
        // computed from a value's distance to the first entry.
        TextInputLayout = new int[] { 16842906, 16843088, 2130903113, 2130903114, 2130903115, 2130903116, 2130903117, 2130903118, 2130903119, 2130903120, 2130903121, 2130903225, 2130903226, 2130903227, 2130903228, 2130903257, 2130903258, 2130903298, 2130903299, 2130903300, 2130903304, 2130903305, 2130903306, 2130903405, 2130903406, 2130903407, 2130903408, 2130903409 };
        // Shares its first value, 16842804, with the first entry of Chip, so both arrays hold it
        // at index 0.
        ThemeEnforcement = new int[] { 16842804, 2130903255, 2130903256 };
    }
}
