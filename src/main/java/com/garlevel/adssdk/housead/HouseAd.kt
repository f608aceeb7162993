/*
 * Keeps one untyped list per HouseAd and uses it, depending on the caller, as a table of Direction
 * angle ranges, a pool of 0..99 draws without repeats, a list of URL-encoded key=value strings, or
 * a table of font styles. The companion lazily builds one shared instance whose list holds 103
 * FontStyle entries; list position i holds the style built by branch i. Each of indexes 0 through
 * 102 is finished with a port call on Constants.SCREEN_HEIGHT, and a few vary with the name
 * returned by Resources.getResDirectory. The instance methods read or change houseAdEvents in
 * place and cast each entry to the type they expect, so one instance must be used in only one of
 * these ways. The no-arg constructor leaves the list null, so the Int constructor or an
 * assignment, as getInst does, must come before any method call.
 */
package com.garlevel.adssdk.housead

import com.garlevel.fontstyle.FontStyle
import com.garlevel.worldofcricket.Constants
import com.garlevel.worldofcricket.accessories.Resources
import com.garlevel.worldofcricket.batsman.HintAngleDirection.Direction
import com.garlevel.worldofcricket.batsman.WorldOfCricketProjectHelper
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

/**
 * A HouseAd carries only houseAdEvents, so what an instance holds depends entirely on which of the
 * methods below the caller uses with it.
 */
class HouseAd {
    @JvmField
    var houseAdEvents: ArrayList<Any?>? = null

    // type 3 preallocates room for 100 entries
    constructor(type: Int) {
        // The argument picks only the starting capacity, not the contents. Both branches leave an
        // empty list of size 0, so the first getNextRandomNumber call on either one fills it. With
        // type 3 those 100 values land in a list already sized for them. Any other value,
        // including 0 or a negative number, falls to the default-capacity list.
        when (type) {
            3 -> {
                houseAdEvents = ArrayList(100)
            }
            else -> {
                houseAdEvents = ArrayList()
            }
        }
    }

    /**
     * Leaves houseAdEvents null. Every instance method dereferences it with !!, so calling one
     * before the field is assigned throws NullPointerException. getInst uses this constructor and
     * assigns a fresh list on the next line.
     */
    constructor() {}

    // Returns the first stored direction whose angle range contains the given angle.
    fun findBetweenDirection(angle: Int): Direction? {
        // Linear scan from index 0, so when two stored ranges both contain the angle, the one
        // added earlier wins. An empty list skips the loop and returns null. How the bounds are
        // treated (inclusive or not, min greater than max) is decided inside
        // WorldOfCricketProjectHelper.isAngleBetween, which receives the angle and the entry's min
        // and max widened to Float.
        for (i in houseAdEvents!!.indices) {
            // The cast to Direction is repeated for min, max and the returned value. Every entry
            // scanned before a match must be a Direction: a null entry or an entry of another type
            // throws at the cast instead of being skipped.
            if (WorldOfCricketProjectHelper.isAngleBetween(
                    angle.toFloat(),
                    (houseAdEvents!![i] as Direction).min.toFloat(),
                    (houseAdEvents!![i] as Direction).max.toFloat()
                )
            ) {
                return (houseAdEvents!![i] as Direction)
            }
        }
        // Reached when no range contains the angle or the list is empty, so callers must handle a
        // null result.
        return null
    }

    // Draws numbers 0..99 without repetition, refilling the pool once it is empty.
    fun getNextRandomNumber(): Int {
        // The pool is refilled only when it is completely empty, so a list that still holds
        // leftover draws, or entries of another kind, is never reset here. Starting from an empty
        // list, the first call fills 0..99. After 100 calls the list is empty again and the next
        // call starts a new round, so within each round of 100 calls every value from 0 to 99
        // comes out exactly once.
        if (houseAdEvents!!.size == 0) {
            // The range 0..99 is inclusive at both ends, giving exactly 100 entries in ascending
            // order.
            for (i in 0..99) {
                houseAdEvents!!.add(i)
            }
        }
        // The result is used directly as a list index, so getRandomNumber(0, size) must return a
        // value from 0 to size - 1; a value equal to size would throw IndexOutOfBoundsException.
        // Example: with three values left, [4, 17, 60], an index of 1 selects 17.
        val nextNumber: Int = WorldOfCricketProjectHelper.getRandomNumber(0, houseAdEvents!!.size)

        // The value is read before it is removed because removeAt shifts every later entry one
        // place left, so a read after the removal would return the next value instead. Continuing
        // the example, removing index 1 leaves [4, 60], and the next call draws from those two.
        val randomNumber = houseAdEvents!![nextNumber] as Int
        houseAdEvents!!.removeAt(nextNumber)
        return randomNumber
    }

    @Throws(UnsupportedEncodingException::class)
    fun writeString(key: String, value: String) {
        // Only the value is percent-encoded, in application/x-www-form-urlencoded form: spaces
        // become + and reserved characters become %XX escapes. The key is inserted unchanged, so a
        // key that contains = or & is stored as given. Example: writeString("team", "a b&c")
        // appends "team=a+b%26c". Locale.US keeps the formatting independent of the device's
        // default locale.
        val keyValString = String.format(
            Locale.US, "%s=%s",
            key, URLEncoder.encode(value, "UTF-8")
        )
        // Appends to the end, so pairs keep the order of the calls. Keys are not checked for
        // duplicates: writing the same key twice adds a second entry.
        houseAdEvents!!.add(keyValString)
    }

    companion object {
        /**
         * Holds the shared instance built by getInst. It is a public mutable field. Assigning null
         * makes the next getInst call build a fresh set of 103 styles, and assigning another
         * HouseAd makes getInst return that object without building anything.
         */
        @JvmField
        var inst: HouseAd? = null

        /**
         * Applies the three settings most styles use, in the order size, style, color, and returns
         * the new object. Branches that need more settings either add them to its result (66 to
         * 71, 81, 100) or repeat the same three calls on a bare FontStyle before their own
         * setters.
         */
        private fun createFontStyle(fontSize: Int, style: Int, fontColor: Int): FontStyle {
            val fontStyle = FontStyle()
            fontStyle.setFontSize(fontSize)
            fontStyle.setFontStyle(style)
            fontStyle.setFontColor(fontColor)
            return fontStyle
        }

        // Builds the shared instance holding the game's font styles, indexed 0..102.
        @JvmStatic
        fun getInst(): HouseAd? {
            // The list is built only on the first call, or on the first call after inst was set to
            // null. Later calls return the same object, so a change a caller makes to one of its
            // FontStyle entries is seen by every other user of that index.
            if (inst == null) {
                // The no-arg constructor leaves the list null, so the next line must assign a list
                // before the loop adds to it.
                val ad = HouseAd()
                ad.houseAdEvents = ArrayList()
                // 103 passes with i from 0 to 102. Each style is appended in loop order, so
                // callers can fetch a style by its position. Changing the bound, or adding or
                // removing a branch, shifts every later index that callers rely on.
                for (i in 0 until 103) {
                    // Declared without a value. The when below must assign it on every path, or
                    // the add at the end of the loop would not compile.
                    val fontStyle: FontStyle
                    when (i) {
                        0 -> {
                            // Index 0 and index 13 are built from the same arguments but are
                            // separate objects, so changing one does not affect the other.
                            fontStyle = createFontStyle(30, 0, -0x1)
                            // Each of indexes 0 through 102 ends with this port call, placed after
                            // all of its other setters. The value passed is whatever
                            // Constants.SCREEN_HEIGHT holds when getInst first builds the list.
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        1 -> {
                            // Index 1 builds a bare FontStyle because it needs settings beyond the
                            // helper's three: round joint, stroke 2, a border value, a shadow with
                            // radius 1 and shadowDy 6.6, and a gradient. Indexes 73, 74 and 75
                            // repeat this exact setter sequence and differ only in font size (170
                            // or 90) and gradient end value, so a change meant for that whole
                            // group has to be made in all four branches.
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(170)
                            fontStyle.setFontStyle(0)
                            // Colour arguments throughout are written as negative hex Int
                            // literals, because Kotlin does not accept a positive Int literal for
                            // a 32-bit value whose top bit is set.
                            fontStyle.setFontColor(-0x13)
                            fontStyle.setRoundJoint()
                            fontStyle.setStrokeSize(2)
                            fontStyle.setBorderColor(-0x50506)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(1f)
                            fontStyle.setShadowDx(0f)
                            fontStyle.setShadowDy(6.6f)
                            fontStyle.setShadowColor(-0xefeff0)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0xb4254)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        2 -> {
                            fontStyle = createFontStyle(25, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        3 -> {
                            fontStyle = createFontStyle(35, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        4 -> {
                            // Index 4 turns the border on, with stroke 2, on top of a gradient.
                            // Unlike index 1, it sets no round joint and no shadow.
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(90)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x100)
                            fontStyle.setEnableBorder(true)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x2798b6)
                            fontStyle.setStrokeSize(2)
                            fontStyle.setBorderColor(-0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        5 -> {
                            fontStyle = createFontStyle(24, 0, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        6 -> {
                            fontStyle = createFontStyle(24, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        7 -> {
                            fontStyle = createFontStyle(18, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        8 -> {
                            fontStyle = createFontStyle(42, 0, -0x23000001)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        9 -> {
                            // Index 9 is the first to pass style 1. The helper hands the style
                            // straight to setFontStyle, and every branch in this table uses either
                            // 0 or 1.
                            fontStyle = createFontStyle(28, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        10 -> {
                            fontStyle = createFontStyle(28, 1, -0x204fda)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        11 -> {
                            fontStyle = createFontStyle(28, 1, -0x34000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        12 -> {
                            fontStyle = createFontStyle(36, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        13 -> {
                            fontStyle = createFontStyle(30, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        14 -> {
                            fontStyle = createFontStyle(34, 0, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        15 -> {
                            fontStyle = createFontStyle(24, 1, -0xaeadac)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        16 -> {
                            fontStyle = createFontStyle(22, 1, -0x10301)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        17 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(18)
                            // Index 17 starts at size 18 and is raised to 22 only when
                            // Resources.getResDirectory() equals "lres". The comparison ignores
                            // case, so "LRES" also matches. Indexes 19, 34, 38, 43 and 44 follow
                            // the same 18-to-22 rule and differ only in style and colour value.
                            if (Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            }
                            fontStyle.setFontStyle(1)
                            fontStyle.setFontColor(-0xf700c2)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        18 -> {
                            fontStyle = createFontStyle(24, 1, -0xc33eb)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        19 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(18)
                            if (Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            }
                            fontStyle.setFontStyle(1)
                            fontStyle.setFontColor(-0x20deef)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        20 -> {
                            fontStyle = createFontStyle(22, 1, -0xececed)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        21 -> {
                            fontStyle = createFontStyle(22, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        22 -> {
                            fontStyle = createFontStyle(30, 0, -0xaeadac)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        23 -> {
                            fontStyle = createFontStyle(72, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        24 -> {
                            fontStyle = createFontStyle(24, 1, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        25 -> {
                            fontStyle = createFontStyle(24, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        26 -> {
                            fontStyle = createFontStyle(30, 0, -0xc5bd90)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        27 -> {
                            fontStyle = FontStyle()
                            // Index 27 inverts the test, but the effect is a plain two-way choice:
                            // 28 for any directory other than lres, and 26 on lres. Index 82 has
                            // the same shape with 22 and 26, so there lres gets the larger size.
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(28)
                            } else {
                                fontStyle.setFontSize(26)
                            }
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x985017)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        28 -> {
                            fontStyle = createFontStyle(40, 0, -0xc33eb)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        29 -> {
                            fontStyle = FontStyle()
                            // Index 29 sets a stroke size and a border value while passing false
                            // to setEnableBorder. Index 54 repeats this sequence at size 67. Index
                            // 30 differs from 29 by size 90, a true border flag and another
                            // gradient end value.
                            fontStyle.setFontSize(250)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x27fe)
                            fontStyle.setEnableBorder(false)
                            fontStyle.setStrokeSize(3)
                            fontStyle.setBorderColor(-0x160e0d)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(4f)
                            fontStyle.setShadowDx(1f)
                            fontStyle.setShadowDy(6f)
                            fontStyle.setShadowColor(-0x1000000)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x5cdf1f)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        30 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(90)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x27fe)
                            fontStyle.setEnableBorder(true)
                            fontStyle.setStrokeSize(3)
                            fontStyle.setBorderColor(-0x160e0d)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(4f)
                            fontStyle.setShadowDx(1f)
                            fontStyle.setShadowDy(6f)
                            fontStyle.setShadowColor(-0x1000000)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0xbd0d7)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        31 -> {
                            fontStyle = createFontStyle(30, 0, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        32 -> {
                            fontStyle = createFontStyle(24, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        33 -> {
                            fontStyle = createFontStyle(22, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        34 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(18)
                            if (Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            }
                            fontStyle.setFontStyle(1)
                            fontStyle.setFontColor(-0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        35 -> {
                            fontStyle = createFontStyle(28, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        36 -> {
                            fontStyle = createFontStyle(24, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        37 -> {
                            fontStyle = createFontStyle(22, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        38 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(18)
                            if (Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            }
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        39 -> {
                            fontStyle = createFontStyle(24, 1, -0x10301)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        40 -> {
                            fontStyle = FontStyle()
                            // Index 40 tests three directory names. Any directory other than xres,
                            // xhres and xlarges, including lres, gets 22, and those three get 18.
                            // Example: "XHRES" matches when case is ignored and yields 18.
                            if (!Resources.getResDirectory()
                                    .equals("xres", ignoreCase = true) && !Resources.getResDirectory()
                                    .equals("xhres", ignoreCase = true) && !Resources.getResDirectory()
                                    .equals("xlarges", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            } else {
                                fontStyle.setFontSize(18)
                            }
                            fontStyle.setFontStyle(1)
                            fontStyle.setFontColor(-0x204fda)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        41 -> {
                            fontStyle = createFontStyle(18, 1, -0xaeadac)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        42 -> {
                            fontStyle = createFontStyle(22, 1, -0x204fda)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        43 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(18)
                            if (Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            }
                            fontStyle.setFontStyle(1)
                            fontStyle.setFontColor(-0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        44 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(18)
                            if (Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            }
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        45 -> {
                            fontStyle = createFontStyle(46, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        46 -> {
                            fontStyle = createFontStyle(22, 1, -0x20deef)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        47 -> {
                            fontStyle = createFontStyle(22, 1, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        48 -> {
                            fontStyle = createFontStyle(16, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        49 -> {
                            fontStyle = createFontStyle(48, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        50 -> {
                            fontStyle = createFontStyle(28, 0, -0xf9403a)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        51 -> {
                            fontStyle = createFontStyle(24, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        52 -> {
                            fontStyle = createFontStyle(28, 0, -0x9800)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        53 -> {
                            fontStyle = createFontStyle(40, 1, -0x7f000001)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        54 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(67)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x27fe)
                            fontStyle.setEnableBorder(false)
                            fontStyle.setStrokeSize(3)
                            fontStyle.setBorderColor(-0x160e0d)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(4f)
                            fontStyle.setShadowDx(1f)
                            fontStyle.setShadowDy(6f)
                            fontStyle.setShadowColor(-0x1000000)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x5cdf1f)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        55 -> {
                            fontStyle = createFontStyle(24, 0, -0x10000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        56 -> {
                            fontStyle = createFontStyle(24, 0, -0xff0100)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        57 -> {
                            fontStyle = createFontStyle(30, 0, -0x10000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        58 -> {
                            fontStyle = createFontStyle(32, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        59 -> {
                            fontStyle = createFontStyle(36, 1, -0x2400)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        60 -> {
                            fontStyle = createFontStyle(22, 1, -0xf700c2)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        61 -> {
                            fontStyle = createFontStyle(24, 1, -0xd84adf)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        62 -> {
                            fontStyle = createFontStyle(26, 1, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        63 -> {
                            fontStyle = createFontStyle(36, 1, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        64 -> {
                            fontStyle = createFontStyle(28, 0, -0x51eba)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        65 -> {
                            fontStyle = createFontStyle(28, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        66 -> {
                            // Indexes 66 to 71 and 100 share one pattern. The helper sets the base
                            // size, style and colour, and only when the directory is not lres are
                            // a round joint, a border, a shadow and, for 66, 67 and 100, a
                            // gradient added on top. On lres these indexes keep just the three
                            // base settings plus port.
                            fontStyle = createFontStyle(100, 0, -0x6c500)
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setRoundJoint()
                                fontStyle.setEnableBorder(true)
                                fontStyle.setStrokeSize(2)
                                fontStyle.setBorderColor(-0x10506)
                                fontStyle.setUseShadow(true)
                                fontStyle.setShadowRadious(2f)
                                fontStyle.setShadowDx(0f)
                                fontStyle.setShadowDy(6f)
                                fontStyle.setShadowColor(-0xefeff0)
                                fontStyle.setUseGradient()
                                fontStyle.setGradientEndColor(-0x28400)
                            }
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        67 -> {
                            fontStyle = createFontStyle(100, 0, -0x28400)
                            // Index 67 differs from 66 in its base colour, border value and
                            // gradient end value.
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setRoundJoint()
                                fontStyle.setEnableBorder(true)
                                fontStyle.setStrokeSize(2)
                                fontStyle.setBorderColor(-0x10508)
                                fontStyle.setUseShadow(true)
                                fontStyle.setShadowRadious(2f)
                                fontStyle.setShadowDx(0f)
                                fontStyle.setShadowDy(6f)
                                fontStyle.setShadowColor(-0xefeff0)
                                fontStyle.setUseGradient()
                                fontStyle.setGradientEndColor(-0x63300)
                            }
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        68 -> {
                            fontStyle = createFontStyle(40, 0, -0xa93b09)
                            // Indexes 68 to 71 use a lighter decoration than 66 and 67: stroke 1,
                            // shadow radius 1 and shadowDy 2, with no gradient. 69 and 70 are
                            // built from identical calls, yet they remain separate objects at
                            // separate positions.
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setRoundJoint()
                                fontStyle.setEnableBorder(true)
                                fontStyle.setStrokeSize(1)
                                fontStyle.setBorderColor(-0xfbeaf5)
                                fontStyle.setUseShadow(true)
                                fontStyle.setShadowRadious(1f)
                                fontStyle.setShadowDx(0f)
                                fontStyle.setShadowDy(2f)
                                fontStyle.setShadowColor(-0xefeff0)
                            }
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        69 -> {
                            fontStyle = createFontStyle(40, 0, -0xdc2fa)
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setRoundJoint()
                                fontStyle.setEnableBorder(true)
                                fontStyle.setStrokeSize(1)
                                fontStyle.setBorderColor(-0xfbeaf5)
                                fontStyle.setUseShadow(true)
                                fontStyle.setShadowRadious(1f)
                                fontStyle.setShadowDx(0f)
                                fontStyle.setShadowDy(2f)
                                fontStyle.setShadowColor(-0xefeff0)
                            }
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        70 -> {
                            fontStyle = createFontStyle(40, 0, -0xdc2fa)
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setRoundJoint()
                                fontStyle.setEnableBorder(true)
                                fontStyle.setStrokeSize(1)
                                fontStyle.setBorderColor(-0xfbeaf5)
                                fontStyle.setUseShadow(true)
                                fontStyle.setShadowRadious(1f)
                                fontStyle.setShadowDx(0f)
                                fontStyle.setShadowDy(2f)
                                fontStyle.setShadowColor(-0xefeff0)
                            }
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        71 -> {
                            fontStyle = createFontStyle(40, 0, -0x52cec)
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setRoundJoint()
                                fontStyle.setEnableBorder(true)
                                fontStyle.setStrokeSize(1)
                                fontStyle.setBorderColor(-0xfdfaf6)
                                fontStyle.setUseShadow(true)
                                fontStyle.setShadowRadious(1f)
                                fontStyle.setShadowDx(0f)
                                fontStyle.setShadowDy(2f)
                                fontStyle.setShadowColor(-0xefeff0)
                            }
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        72 -> {
                            fontStyle = createFontStyle(22, 1, -0xaeadac)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        73 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(170)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x13)
                            fontStyle.setRoundJoint()
                            fontStyle.setStrokeSize(2)
                            fontStyle.setBorderColor(-0x50506)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(1f)
                            fontStyle.setShadowDx(0f)
                            fontStyle.setShadowDy(6.6f)
                            fontStyle.setShadowColor(-0xefeff0)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x53200c)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        74 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(90)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x13)
                            fontStyle.setRoundJoint()
                            fontStyle.setStrokeSize(2)
                            fontStyle.setBorderColor(-0x50506)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(1f)
                            fontStyle.setShadowDx(0f)
                            fontStyle.setShadowDy(6.6f)
                            fontStyle.setShadowColor(-0xefeff0)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0xb4254)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        75 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(90)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x13)
                            fontStyle.setRoundJoint()
                            fontStyle.setStrokeSize(2)
                            fontStyle.setBorderColor(-0x50506)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(1f)
                            fontStyle.setShadowDx(0f)
                            fontStyle.setShadowDy(6.6f)
                            fontStyle.setShadowColor(-0xefeff0)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x53200c)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        76 -> {
                            fontStyle = createFontStyle(34, 0, -0xaeadac)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        77 -> {
                            fontStyle = createFontStyle(36, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        78 -> {
                            fontStyle = createFontStyle(24, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        79 -> {
                            fontStyle = createFontStyle(80, 1, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        80 -> {
                            fontStyle = createFontStyle(28, 1, -0xaeadac)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        81 -> {
                            fontStyle = createFontStyle(22, 1, -0x1)
                            // Index 81 adds a border only on the xres, xhres and xlarges
                            // directories, the same three names that index 40 tests. It sets no
                            // stroke size, so the stroke stays at whatever a new FontStyle starts
                            // with.
                            if (Resources.getResDirectory()
                                    .equals("xres", ignoreCase = true) || Resources.getResDirectory()
                                    .equals("xhres", ignoreCase = true) || Resources.getResDirectory()
                                    .equals("xlarges", ignoreCase = true)
                            ) {
                                fontStyle.setEnableBorder(true)
                                fontStyle.setBorderColor(-0x1000000)
                            }
                            // These shadow settings apply on every directory. No setShadowColor
                            // call is made, so the shadow colour is also left at the FontStyle
                            // starting value.
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowDx(2f)
                            fontStyle.setShadowDy(2f)
                            fontStyle.setShadowRadious(3f)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        82 -> {
                            fontStyle = FontStyle()
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setFontSize(22)
                            } else {
                                fontStyle.setFontSize(26)
                            }
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        83 -> {
                            fontStyle = createFontStyle(45, 0, -0x100)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        84 -> {
                            fontStyle = createFontStyle(18, 1, -0x8e511b)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        85 -> {
                            fontStyle = createFontStyle(20, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        86 -> {
                            fontStyle = createFontStyle(28, 1, -0xd84adf)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        87 -> {
                            fontStyle = createFontStyle(20, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        88 -> {
                            fontStyle = createFontStyle(20, 1, -0x204fda)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        89 -> {
                            fontStyle = createFontStyle(18, 0, -0x204fda)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        90 -> {
                            fontStyle = createFontStyle(24, 1, -0x7f000001)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        91 -> {
                            fontStyle = createFontStyle(28, 1, -0x10000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        92 -> {
                            fontStyle = createFontStyle(48, 0, -0x10000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        93 -> {
                            fontStyle = createFontStyle(16, 0, -0x204fda)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        94 -> {
                            fontStyle = createFontStyle(26, 0, -0x1000000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        95 -> {
                            fontStyle = createFontStyle(26, 0, -0x1)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        96 -> {
                            fontStyle = FontStyle()
                            // Indexes 96, 99 and 102 share the same base colour and gradient end
                            // value. Index 99 changes only the size and style of 96, and 102 adds
                            // stroke 2, another border value and a small shadow.
                            fontStyle.setFontSize(44)
                            fontStyle.setFontStyle(0)
                            fontStyle.setFontColor(-0x40a2e)
                            fontStyle.setStrokeSize(1)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x20f9)
                            fontStyle.setEnableBorder(true)
                            fontStyle.setBorderColor(-0x7dff00)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        97 -> {
                            fontStyle = createFontStyle(24, 1, -0x666667)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        98 -> {
                            fontStyle = createFontStyle(24, 1, -0x333334)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        99 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(36)
                            fontStyle.setFontStyle(1)
                            fontStyle.setFontColor(-0x40a2e)
                            fontStyle.setStrokeSize(1)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x20f9)
                            fontStyle.setEnableBorder(true)
                            fontStyle.setBorderColor(-0x7dff00)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        100 -> {
                            // Index 100 uses the same decoration values as 67, including the same
                            // border and gradient end, but with another base colour. Like 66 to
                            // 71, it keeps only its base settings on lres.
                            fontStyle = createFontStyle(100, 0, -0xeeef)
                            if (!Resources.getResDirectory()
                                    .equals("lres", ignoreCase = true)
                            ) {
                                fontStyle.setRoundJoint()
                                fontStyle.setEnableBorder(true)
                                fontStyle.setStrokeSize(2)
                                fontStyle.setBorderColor(-0x10508)
                                fontStyle.setUseShadow(true)
                                fontStyle.setShadowRadious(2f)
                                fontStyle.setShadowDx(0f)
                                fontStyle.setShadowDy(6f)
                                fontStyle.setShadowColor(-0xefeff0)
                                fontStyle.setUseGradient()
                                fontStyle.setGradientEndColor(-0x63300)
                            }
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        101 -> {
                            fontStyle = createFontStyle(32, 0, -0x10000)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        102 -> {
                            fontStyle = FontStyle()
                            fontStyle.setFontSize(40)
                            fontStyle.setFontStyle(1)
                            fontStyle.setFontColor(-0x40a2e)
                            fontStyle.setStrokeSize(2)
                            fontStyle.setUseGradient()
                            fontStyle.setGradientEndColor(-0x20f9)
                            fontStyle.setEnableBorder(true)
                            fontStyle.setBorderColor(-0x47b9dd)
                            fontStyle.setUseShadow(true)
                            fontStyle.setShadowRadious(1f)
                            fontStyle.setShadowDx(0f)
                            fontStyle.setShadowDy(1.6f)
                            fontStyle.setShadowColor(-0xefeff0)
                            fontStyle.port(Constants.SCREEN_HEIGHT)
                        }
                        else -> {
                            // A when over an Int is not exhaustive, so this branch is what lets
                            // the compiler treat fontStyle as always assigned. With the loop bound
                            // at 103, every value of i has its own numbered branch above.
                            fontStyle = FontStyle()
                        }
                    }
                    // Appending rather than setting by index keeps each position equal to i only
                    // because the list starts empty and each pass adds exactly one entry.
                    ad.houseAdEvents!!.add(fontStyle)
                }
                // Published only after all 103 entries exist. If a FontStyle call throws partway
                // through, inst stays null and the next call starts again from an empty list.
                inst = ad
            }
            // Returns the cached instance, or whatever was last assigned to inst from outside.
            return inst
        }
    }
}
