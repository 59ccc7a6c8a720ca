/*
 * Supplies fixed catalogues for a set of tabbed option panels: parallel arrays of tab icons and
 * localized tab titles, and factory methods that each return a list of drawable-backed entries,
 * font entries or filter file paths. The title arrays are resolved once, when the class
 * initializes. loadTextTabs and loadFonts instead read resources or the default locale on every
 * call, so they follow the settings in force when they are called. The arrays are shared static
 * state. Every load method builds and returns a new list, so a caller can change its copy without
 * affecting others. Only loadFonts and loadFilterPaths vary their output with input; the other
 * lists always have the same content and order.
 */
package me.wallpaper.best.screen.draw_photo.dialog_options;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.wallpaper.best.R;
import me.wallpaper.best.TextphotoAppication;
import me.wallpaper.best.event.IndexedItem;
import me.wallpaper.best.event.Item;
import me.wallpaper.best.event.Marker;

/**
 * Every member is static and no method reads instance state, so nothing here needs an instance;
 * being final, the class cannot be subclassed.
 */
public final class DialogOptionsData {
    /**
     * Paired by index with mainTabTitles, and both hold 4 entries: index 0 ic_bg_text_on goes with
     * tabs_background, 1 with tabs_text, 2 with tabs_decorate and 3 ic_overlay with tabs_effect.
     * The field is public, static and not final, so reassigning it or writing an element changes
     * what every reader sees.
     */
    public static int[] mainTabIcons = {
            R.drawable.ic_bg_text_on,
            R.drawable.ic_text_gray,
            R.drawable.ic_ornament,
            R.drawable.ic_overlay
    };
    /**
     * These strings are read once, when the class is first loaded, through
     * TextphotoAppication.getAppContext(). The application instance must already be reachable at
     * that point. The titles then keep the language in effect at that moment, even if the device
     * language changes later while the process is alive.
     */
    public static String[] mainTabTitles = {
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_background),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_decorate),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_effect)
    };
    /**
     * Five icons paired by index with textTabTitles: font, colour, alignment, shadow and neon.
     * Adding or reordering a tab means changing both arrays at the same index, or icons and titles
     * drift apart.
     */
    public static int[] textTabIcons = {
            R.drawable.ic_fonts_text,
            R.drawable.ic_color,
            R.drawable.ic_align_left,
            R.drawable.ic_shadow_svg,
            R.drawable.ic_neon_svg

    };
    /**
     * All static initializers in the class run together, in textual order, the first time any
     * member is used. Reading mainTabIcons or calling a load method therefore triggers every title
     * lookup in this class, not only the one for the array being read.
     */
    public static String[] textTabTitles = {
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_font),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_color),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_alignment),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_shadow),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_neon)
    };
    /**
     * Four icons matching decorateTabTitles position by position: sticker, line, typography and
     * border.
     */
    public static int[] decorateTabIcons = {
            R.drawable.ic_sticker,
            R.drawable.ic_line,
            R.drawable.ic_typography,
            R.drawable.ic_boder
    };
    /**
     * Order must match decorateTabIcons. Index 1 (tabs_line_decorate) goes with ic_line and index
     * 3 (tabs_border) with ic_boder.
     */
    public static String[] decorateTabTitles = {
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_sticker),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_line_decorate),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_typography),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_border)
    };
    /**
     * Three icons for left, centre and right. ic_align_left also appears at index 2 of
     * textTabIcons, so both arrays point at the same drawable there.
     */
    public static int[] alignTabIcons = {
            R.drawable.ic_align_left,
            R.drawable.ic_align_center,
            R.drawable.ic_align_right

    };
    /**
     * Index 0 is left, 1 centre and 2 right, the same order as alignTabIcons; a caller that maps a
     * selected index to an alignment depends on that order.
     */
    public static String[] alignTabTitles = {
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_alignment_left),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_alignment_center),
            TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_alignment_right)
    };


    /**
     * Builds a new list of 86 Markers, one per drawable, in a fixed order: 4 f entries, 12 c
     * entries, 12 a entries, then 58 stick entries. Positions stay stable only while this order is
     * kept. Inserting an entry in the middle shifts the index of every later sticker.
     */
    public static ArrayList<Marker> loadStickers() {
        ArrayList<Marker> sublist = new ArrayList<>();
        sublist.add(new Marker(R.drawable.ic_f1));
        sublist.add(new Marker(R.drawable.ic_f2));
        sublist.add(new Marker(R.drawable.ic_f3));
        sublist.add(new Marker(R.drawable.ic_f4));
        sublist.add(new Marker(R.drawable.ic_c1));
        sublist.add(new Marker(R.drawable.ic_c2));
        sublist.add(new Marker(R.drawable.ic_c3));
        sublist.add(new Marker(R.drawable.ic_c4));
        sublist.add(new Marker(R.drawable.ic_c5));
        sublist.add(new Marker(R.drawable.ic_c6));
        sublist.add(new Marker(R.drawable.ic_c7));
        sublist.add(new Marker(R.drawable.ic_c8));
        sublist.add(new Marker(R.drawable.ic_c9));
        sublist.add(new Marker(R.drawable.ic_c10));
        sublist.add(new Marker(R.drawable.ic_c11));
        sublist.add(new Marker(R.drawable.ic_c12));

        // The a1 to a12 block occupies indices 16 to 27, after the four f and twelve c entries.
        sublist.add(new Marker(R.drawable.ic_a1));
        sublist.add(new Marker(R.drawable.ic_a2));
        sublist.add(new Marker(R.drawable.ic_a3));
        sublist.add(new Marker(R.drawable.ic_a4));
        sublist.add(new Marker(R.drawable.ic_a5));
        sublist.add(new Marker(R.drawable.ic_a6));
        sublist.add(new Marker(R.drawable.ic_a7));
        sublist.add(new Marker(R.drawable.ic_a8));
        sublist.add(new Marker(R.drawable.ic_a9));
        sublist.add(new Marker(R.drawable.ic_a10));
        sublist.add(new Marker(R.drawable.ic_a11));
        sublist.add(new Marker(R.drawable.ic_a12));

        // stick_1 to stick_58 fill indices 28 to 85, so stick_n sits at index 27 + n; for example,
        // stick_58 is at 85, the last position.
        sublist.add(new Marker(R.drawable.stick_1));
        sublist.add(new Marker(R.drawable.stick_2));
        sublist.add(new Marker(R.drawable.stick_3));
        sublist.add(new Marker(R.drawable.stick_4));
        sublist.add(new Marker(R.drawable.stick_5));
        sublist.add(new Marker(R.drawable.stick_6));
        sublist.add(new Marker(R.drawable.stick_7));
        sublist.add(new Marker(R.drawable.stick_8));
        sublist.add(new Marker(R.drawable.stick_9));
        sublist.add(new Marker(R.drawable.stick_10));
        sublist.add(new Marker(R.drawable.stick_11));
        sublist.add(new Marker(R.drawable.stick_12));
        sublist.add(new Marker(R.drawable.stick_13));
        sublist.add(new Marker(R.drawable.stick_14));
        sublist.add(new Marker(R.drawable.stick_15));
        sublist.add(new Marker(R.drawable.stick_16));
        sublist.add(new Marker(R.drawable.stick_17));
        sublist.add(new Marker(R.drawable.stick_18));
        sublist.add(new Marker(R.drawable.stick_19));
        sublist.add(new Marker(R.drawable.stick_20));
        sublist.add(new Marker(R.drawable.stick_21));
        sublist.add(new Marker(R.drawable.stick_22));
        sublist.add(new Marker(R.drawable.stick_23));
        sublist.add(new Marker(R.drawable.stick_24));
        sublist.add(new Marker(R.drawable.stick_25));
        sublist.add(new Marker(R.drawable.stick_26));
        sublist.add(new Marker(R.drawable.stick_27));
        sublist.add(new Marker(R.drawable.stick_28));
        sublist.add(new Marker(R.drawable.stick_29));
        sublist.add(new Marker(R.drawable.stick_30));
        sublist.add(new Marker(R.drawable.stick_31));
        sublist.add(new Marker(R.drawable.stick_32));
        sublist.add(new Marker(R.drawable.stick_33));
        sublist.add(new Marker(R.drawable.stick_34));
        sublist.add(new Marker(R.drawable.stick_35));
        sublist.add(new Marker(R.drawable.stick_36));
        sublist.add(new Marker(R.drawable.stick_37));
        sublist.add(new Marker(R.drawable.stick_38));
        sublist.add(new Marker(R.drawable.stick_39));
        sublist.add(new Marker(R.drawable.stick_40));
        sublist.add(new Marker(R.drawable.stick_41));
        sublist.add(new Marker(R.drawable.stick_42));
        sublist.add(new Marker(R.drawable.stick_43));
        sublist.add(new Marker(R.drawable.stick_44));
        sublist.add(new Marker(R.drawable.stick_45));
        sublist.add(new Marker(R.drawable.stick_46));
        sublist.add(new Marker(R.drawable.stick_47));
        sublist.add(new Marker(R.drawable.stick_48));
        sublist.add(new Marker(R.drawable.stick_49));
        sublist.add(new Marker(R.drawable.stick_50));
        sublist.add(new Marker(R.drawable.stick_51));
        sublist.add(new Marker(R.drawable.stick_52));
        sublist.add(new Marker(R.drawable.stick_53));
        sublist.add(new Marker(R.drawable.stick_54));
        sublist.add(new Marker(R.drawable.stick_55));
        sublist.add(new Marker(R.drawable.stick_56));
        sublist.add(new Marker(R.drawable.stick_57));
        sublist.add(new Marker(R.drawable.stick_58));
        return sublist;
    }

    /**
     * Returns 45 Markers: 24 st_o_l entries at indices 0 to 23, then 21 preview_l entries at 24 to
     * 44. The first 24 are identical to those in loadLightFrames. The tail suffixes match that
     * method's l entries one for one, so the two lists line up position by position.
     */
    public static ArrayList<Marker> loadLightOverlays() {
        ArrayList<Marker> sublist = new ArrayList<>();
        // Indices 0 to 23 hold st_o_l_001 to st_o_l_024 in numeric order, so st_o_l_0NN is at
        // index NN - 1.
        sublist.add(new Marker(R.drawable.st_o_l_001));
        sublist.add(new Marker(R.drawable.st_o_l_002));
        sublist.add(new Marker(R.drawable.st_o_l_003));
        sublist.add(new Marker(R.drawable.st_o_l_004));
        sublist.add(new Marker(R.drawable.st_o_l_005));

        sublist.add(new Marker(R.drawable.st_o_l_006));
        sublist.add(new Marker(R.drawable.st_o_l_007));
        sublist.add(new Marker(R.drawable.st_o_l_008));
        sublist.add(new Marker(R.drawable.st_o_l_009));
        sublist.add(new Marker(R.drawable.st_o_l_010));

        sublist.add(new Marker(R.drawable.st_o_l_011));
        sublist.add(new Marker(R.drawable.st_o_l_012));
        sublist.add(new Marker(R.drawable.st_o_l_013));
        sublist.add(new Marker(R.drawable.st_o_l_014));
        sublist.add(new Marker(R.drawable.st_o_l_015));

        sublist.add(new Marker(R.drawable.st_o_l_016));
        sublist.add(new Marker(R.drawable.st_o_l_017));
        sublist.add(new Marker(R.drawable.st_o_l_018));
        sublist.add(new Marker(R.drawable.st_o_l_019));
        sublist.add(new Marker(R.drawable.st_o_l_020));

        sublist.add(new Marker(R.drawable.st_o_l_021));
        sublist.add(new Marker(R.drawable.st_o_l_022));
        sublist.add(new Marker(R.drawable.st_o_l_023));
        sublist.add(new Marker(R.drawable.st_o_l_024));
//this is preview
        sublist.add(new Marker(R.drawable.preview_l1));
        // The preview block runs preview_l1 at index 24 through preview_l14 at 37, then
        // preview_l16 at 38 up to preview_l22 at 44. loadLightFrames holds l14 and l16 at those
        // same indices, so edits here need a matching edit there to keep the alignment.
        sublist.add(new Marker(R.drawable.preview_l2));
        sublist.add(new Marker(R.drawable.preview_l3));
        sublist.add(new Marker(R.drawable.preview_l4));
        sublist.add(new Marker(R.drawable.preview_l5));

        sublist.add(new Marker(R.drawable.preview_l6));
        sublist.add(new Marker(R.drawable.preview_l7));
        sublist.add(new Marker(R.drawable.preview_l8));
        sublist.add(new Marker(R.drawable.preview_l9));
        sublist.add(new Marker(R.drawable.preview_l10));

        sublist.add(new Marker(R.drawable.preview_l11));
        sublist.add(new Marker(R.drawable.preview_l12));
        sublist.add(new Marker(R.drawable.preview_l13));
        sublist.add(new Marker(R.drawable.preview_l14));
        sublist.add(new Marker(R.drawable.preview_l16));

        sublist.add(new Marker(R.drawable.preview_l17));
        sublist.add(new Marker(R.drawable.preview_l18));
        sublist.add(new Marker(R.drawable.preview_l19));
        sublist.add(new Marker(R.drawable.preview_l20));
        sublist.add(new Marker(R.drawable.preview_l21));

        sublist.add(new Marker(R.drawable.preview_l22));

        return sublist;
    }

    /**
     * Produces the same 45-entry shape as loadLightOverlays, with the same 24 leading st_o_l
     * entries. Only the last 21 differ: l drawables instead of preview_l ones, with the same
     * suffixes at the same indices.
     */
    public static ArrayList<Marker> loadLightFrames() {
        ArrayList<Marker> sublist = new ArrayList<>();
        sublist.add(new Marker(R.drawable.st_o_l_001));
        sublist.add(new Marker(R.drawable.st_o_l_002));
        sublist.add(new Marker(R.drawable.st_o_l_003));
        sublist.add(new Marker(R.drawable.st_o_l_004));
        sublist.add(new Marker(R.drawable.st_o_l_005));

        sublist.add(new Marker(R.drawable.st_o_l_006));
        sublist.add(new Marker(R.drawable.st_o_l_007));
        sublist.add(new Marker(R.drawable.st_o_l_008));
        sublist.add(new Marker(R.drawable.st_o_l_009));
        sublist.add(new Marker(R.drawable.st_o_l_010));

        sublist.add(new Marker(R.drawable.st_o_l_011));
        sublist.add(new Marker(R.drawable.st_o_l_012));
        sublist.add(new Marker(R.drawable.st_o_l_013));
        sublist.add(new Marker(R.drawable.st_o_l_014));
        sublist.add(new Marker(R.drawable.st_o_l_015));

        sublist.add(new Marker(R.drawable.st_o_l_016));
        sublist.add(new Marker(R.drawable.st_o_l_017));
        sublist.add(new Marker(R.drawable.st_o_l_018));
        sublist.add(new Marker(R.drawable.st_o_l_019));
        sublist.add(new Marker(R.drawable.st_o_l_020));

        sublist.add(new Marker(R.drawable.st_o_l_021));
        sublist.add(new Marker(R.drawable.st_o_l_022));
        sublist.add(new Marker(R.drawable.st_o_l_023));
        sublist.add(new Marker(R.drawable.st_o_l_024));

        // Indices 24 to 44: l1 at 24 through l14 at 37, then l16 at 38 up to l22 at 44, mirroring
        // the preview_l positions in loadLightOverlays.
        sublist.add(new Marker(R.drawable.l1));
        sublist.add(new Marker(R.drawable.l2));
        sublist.add(new Marker(R.drawable.l3));
        sublist.add(new Marker(R.drawable.l4));
        sublist.add(new Marker(R.drawable.l5));

        sublist.add(new Marker(R.drawable.l6));
        sublist.add(new Marker(R.drawable.l7));
        sublist.add(new Marker(R.drawable.l8));
        sublist.add(new Marker(R.drawable.l9));
        sublist.add(new Marker(R.drawable.l10));

        sublist.add(new Marker(R.drawable.l11));
        sublist.add(new Marker(R.drawable.l12));
        sublist.add(new Marker(R.drawable.l13));
        sublist.add(new Marker(R.drawable.l14));
        sublist.add(new Marker(R.drawable.l16));

        sublist.add(new Marker(R.drawable.l17));
        sublist.add(new Marker(R.drawable.l18));
        sublist.add(new Marker(R.drawable.l19));
        sublist.add(new Marker(R.drawable.l20));
        sublist.add(new Marker(R.drawable.l21));

        sublist.add(new Marker(R.drawable.l22));

        return sublist;
    }

    /**
     * Returns 36 Markers: 26 st_typo entries, then 10 preview_t entries. The st_typo numbering
     * runs 001 to 005 and then continues from 008, so from that point a drawable's number is not
     * its position.
     */
    public static ArrayList<Marker> loadTypoStickers() {
        ArrayList<Marker> sublist = new ArrayList<>();
        sublist.add(new Marker(R.drawable.st_typo_l_001));
        sublist.add(new Marker(R.drawable.st_typo_l_002));
        sublist.add(new Marker(R.drawable.st_typo_l_003));
        sublist.add(new Marker(R.drawable.st_typo_l_004));
        sublist.add(new Marker(R.drawable.st_typo_l_005));

        // st_typo_l_008 lands at index 5 because five entries precede it; from here, st_typo_l_0NN
        // sits at index NN - 3, ending with st_typo_l_028 at 25.
        sublist.add(new Marker(R.drawable.st_typo_l_008));
        sublist.add(new Marker(R.drawable.st_typo_l_009));
        sublist.add(new Marker(R.drawable.st_typo_l_010));
        sublist.add(new Marker(R.drawable.st_typo_l_011));
        sublist.add(new Marker(R.drawable.st_typo_l_012));

        sublist.add(new Marker(R.drawable.st_typo_l_013));
        sublist.add(new Marker(R.drawable.st_typo_l_014));
        sublist.add(new Marker(R.drawable.st_typo_l_015));
        sublist.add(new Marker(R.drawable.st_typo_l_016));
        sublist.add(new Marker(R.drawable.st_typo_l_017));

        sublist.add(new Marker(R.drawable.st_typo_l_018));
        sublist.add(new Marker(R.drawable.st_typo_l_019));
        sublist.add(new Marker(R.drawable.st_typo_l_020));
        sublist.add(new Marker(R.drawable.st_typo_l_021));
        sublist.add(new Marker(R.drawable.st_typo_l_022));

        sublist.add(new Marker(R.drawable.st_typo_l_023));
        sublist.add(new Marker(R.drawable.st_typo_l_024));
        sublist.add(new Marker(R.drawable.st_typo_l_025));
        sublist.add(new Marker(R.drawable.st_typo_l_026));
        sublist.add(new Marker(R.drawable.st_typo_l_027));
        sublist.add(new Marker(R.drawable.st_typo_l_028));

        //this is preview
        sublist.add(new Marker(R.drawable.preview_t1));
        // Together with preview_t1 just above, the block fills indices 26 to 35, so preview_tN is
        // at index 25 + N.
        sublist.add(new Marker(R.drawable.preview_t2));
        sublist.add(new Marker(R.drawable.preview_t3));
        sublist.add(new Marker(R.drawable.preview_t4));
        sublist.add(new Marker(R.drawable.preview_t5));

        sublist.add(new Marker(R.drawable.preview_t6));
        sublist.add(new Marker(R.drawable.preview_t7));
        sublist.add(new Marker(R.drawable.preview_t8));
        sublist.add(new Marker(R.drawable.preview_t9));
        sublist.add(new Marker(R.drawable.preview_t10));

        return sublist;
    }

    /**
     * Same 26 leading st_typo entries as loadTypoStickers, in the same order, then t1 to t10 at
     * the indices where that method puts preview_t1 to preview_t10. Both lists have 36 entries.
     */
    public static ArrayList<Marker> loadTypoTextures() {
        ArrayList<Marker> sublist = new ArrayList<>();
        sublist.add(new Marker(R.drawable.st_typo_l_001));
        sublist.add(new Marker(R.drawable.st_typo_l_002));
        sublist.add(new Marker(R.drawable.st_typo_l_003));
        sublist.add(new Marker(R.drawable.st_typo_l_004));
        sublist.add(new Marker(R.drawable.st_typo_l_005));

        sublist.add(new Marker(R.drawable.st_typo_l_008));
        sublist.add(new Marker(R.drawable.st_typo_l_009));
        sublist.add(new Marker(R.drawable.st_typo_l_010));
        sublist.add(new Marker(R.drawable.st_typo_l_011));
        sublist.add(new Marker(R.drawable.st_typo_l_012));

        sublist.add(new Marker(R.drawable.st_typo_l_013));
        sublist.add(new Marker(R.drawable.st_typo_l_014));
        sublist.add(new Marker(R.drawable.st_typo_l_015));
        sublist.add(new Marker(R.drawable.st_typo_l_016));
        sublist.add(new Marker(R.drawable.st_typo_l_017));

        sublist.add(new Marker(R.drawable.st_typo_l_018));
        sublist.add(new Marker(R.drawable.st_typo_l_019));
        sublist.add(new Marker(R.drawable.st_typo_l_020));
        sublist.add(new Marker(R.drawable.st_typo_l_021));
        sublist.add(new Marker(R.drawable.st_typo_l_022));

        sublist.add(new Marker(R.drawable.st_typo_l_023));
        sublist.add(new Marker(R.drawable.st_typo_l_024));
        sublist.add(new Marker(R.drawable.st_typo_l_025));
        sublist.add(new Marker(R.drawable.st_typo_l_026));
        sublist.add(new Marker(R.drawable.st_typo_l_027));
        sublist.add(new Marker(R.drawable.st_typo_l_028));

        //this is typo
        sublist.add(new Marker(R.drawable.t1));
        // With t1 just above, tN occupies index 25 + N: t2 at 27 through t10 at 35, matching
        // preview_tN in loadTypoStickers.
        sublist.add(new Marker(R.drawable.t2));
        sublist.add(new Marker(R.drawable.t3));
        sublist.add(new Marker(R.drawable.t4));
        sublist.add(new Marker(R.drawable.t5));

        sublist.add(new Marker(R.drawable.t6));
        sublist.add(new Marker(R.drawable.t7));
        sublist.add(new Marker(R.drawable.t8));
        sublist.add(new Marker(R.drawable.t9));
        sublist.add(new Marker(R.drawable.t10));

        return sublist;
    }

    /**
     * Returns 41 Markers: st_b_l_001 to st_b_l_024 at indices 0 to 23, then preview_b1 to
     * preview_b17 at 24 to 40.
     */
    public static ArrayList<Marker> loadBorderStickers() {
        ArrayList<Marker> sublist = new ArrayList<>();
        sublist.add(new Marker(R.drawable.st_b_l_001));
        sublist.add(new Marker(R.drawable.st_b_l_002));
        sublist.add(new Marker(R.drawable.st_b_l_003));
        sublist.add(new Marker(R.drawable.st_b_l_004));
        sublist.add(new Marker(R.drawable.st_b_l_005));

        sublist.add(new Marker(R.drawable.st_b_l_006));
        sublist.add(new Marker(R.drawable.st_b_l_007));
        sublist.add(new Marker(R.drawable.st_b_l_008));
        sublist.add(new Marker(R.drawable.st_b_l_009));
        sublist.add(new Marker(R.drawable.st_b_l_010));

        sublist.add(new Marker(R.drawable.st_b_l_011));
        sublist.add(new Marker(R.drawable.st_b_l_012));
        sublist.add(new Marker(R.drawable.st_b_l_013));
        sublist.add(new Marker(R.drawable.st_b_l_014));
        sublist.add(new Marker(R.drawable.st_b_l_015));

        sublist.add(new Marker(R.drawable.st_b_l_016));
        sublist.add(new Marker(R.drawable.st_b_l_017));
        sublist.add(new Marker(R.drawable.st_b_l_018));
        sublist.add(new Marker(R.drawable.st_b_l_019));
        sublist.add(new Marker(R.drawable.st_b_l_020));

        sublist.add(new Marker(R.drawable.st_b_l_021));
        sublist.add(new Marker(R.drawable.st_b_l_022));
        sublist.add(new Marker(R.drawable.st_b_l_023));
        sublist.add(new Marker(R.drawable.st_b_l_024));
        //this is preview
        sublist.add(new Marker(R.drawable.preview_b1));
        // Counting preview_b1 above at index 24, preview_bN is at index 23 + N; preview_b17 ends
        // the list at 40.
        sublist.add(new Marker(R.drawable.preview_b2));
        sublist.add(new Marker(R.drawable.preview_b3));
        sublist.add(new Marker(R.drawable.preview_b4));
        sublist.add(new Marker(R.drawable.preview_b5));

        sublist.add(new Marker(R.drawable.preview_b6));
        sublist.add(new Marker(R.drawable.preview_b7));
        sublist.add(new Marker(R.drawable.preview_b8));
        sublist.add(new Marker(R.drawable.preview_b9));
        sublist.add(new Marker(R.drawable.preview_b10));

        sublist.add(new Marker(R.drawable.preview_b11));
        sublist.add(new Marker(R.drawable.preview_b12));
        sublist.add(new Marker(R.drawable.preview_b13));
        sublist.add(new Marker(R.drawable.preview_b14));
        sublist.add(new Marker(R.drawable.preview_b15));

        sublist.add(new Marker(R.drawable.preview_b16));
        sublist.add(new Marker(R.drawable.preview_b17));

        return sublist;
    }

    /**
     * Has the same 41-entry layout as loadBorderStickers: an identical st_b_l head, then b1 to b17
     * in place of preview_b1 to preview_b17 at the same indices.
     */
    public static ArrayList<Marker> loadBorderTextures() {
        ArrayList<Marker> sublist = new ArrayList<>();
        sublist.add(new Marker(R.drawable.st_b_l_001));
        sublist.add(new Marker(R.drawable.st_b_l_002));
        sublist.add(new Marker(R.drawable.st_b_l_003));
        sublist.add(new Marker(R.drawable.st_b_l_004));
        sublist.add(new Marker(R.drawable.st_b_l_005));

        sublist.add(new Marker(R.drawable.st_b_l_006));
        sublist.add(new Marker(R.drawable.st_b_l_007));
        sublist.add(new Marker(R.drawable.st_b_l_008));
        sublist.add(new Marker(R.drawable.st_b_l_009));
        sublist.add(new Marker(R.drawable.st_b_l_010));

        sublist.add(new Marker(R.drawable.st_b_l_011));
        sublist.add(new Marker(R.drawable.st_b_l_012));
        sublist.add(new Marker(R.drawable.st_b_l_013));
        sublist.add(new Marker(R.drawable.st_b_l_014));
        sublist.add(new Marker(R.drawable.st_b_l_015));

        sublist.add(new Marker(R.drawable.st_b_l_016));
        sublist.add(new Marker(R.drawable.st_b_l_017));
        sublist.add(new Marker(R.drawable.st_b_l_018));
        sublist.add(new Marker(R.drawable.st_b_l_019));
        sublist.add(new Marker(R.drawable.st_b_l_020));

        sublist.add(new Marker(R.drawable.st_b_l_021));
        sublist.add(new Marker(R.drawable.st_b_l_022));
        sublist.add(new Marker(R.drawable.st_b_l_023));
        sublist.add(new Marker(R.drawable.st_b_l_024));

        // bN sits at index 23 + N, from b1 at 24 to b17 at 40, one for one with preview_bN in
        // loadBorderStickers.
        sublist.add(new Marker(R.drawable.b1));
        sublist.add(new Marker(R.drawable.b2));
        sublist.add(new Marker(R.drawable.b3));
        sublist.add(new Marker(R.drawable.b4));
        sublist.add(new Marker(R.drawable.b5));

        sublist.add(new Marker(R.drawable.b6));
        sublist.add(new Marker(R.drawable.b7));
        sublist.add(new Marker(R.drawable.b8));
        sublist.add(new Marker(R.drawable.b9));
        sublist.add(new Marker(R.drawable.b10));

        sublist.add(new Marker(R.drawable.b11));
        sublist.add(new Marker(R.drawable.b12));
        sublist.add(new Marker(R.drawable.b13));
        sublist.add(new Marker(R.drawable.b14));
        sublist.add(new Marker(R.drawable.b15));

        sublist.add(new Marker(R.drawable.b16));
        sublist.add(new Marker(R.drawable.b17));

        return sublist;
    }

    /**
     * Builds a font list whose content depends on the default locale's language, read on each
     * call. There are three outcomes: vi gives 34 fonts, ru gives 60 and any other language gives
     * 68. Language-specific fonts are added first, so a shared font moves with the locale. For
     * example, f25_agency.ttf is at index 0 under vi, 26 under ru (9 + 17 before it) and 34
     * otherwise (9 + 8 + 17 before it).
     */
    public static ArrayList<Item> loadFonts() {
        // Only the language part is compared, and the comparison is exact and case-sensitive. A
        // locale such as ru_UA follows the ru branch, whatever its region.
        String locale = Locale.getDefault().getLanguage();
        ArrayList<Item> fonts = new ArrayList<>();

        // Under vi this whole block is skipped, so none of the only-ru, expel-vi-ru or f36 to f52
        // entries appear. The nine only-ru entries are added for every language except vi.
        if (!locale.equals("vi")) {
            // These entries, and the expel-vi-ru ones, use the three-argument Item constructor
            // with (byte) 0. All later entries use the two-argument form. Paths include a folder
            // prefix and may contain spaces, so they must be kept exactly as written.
            fonts.add(new Item(R.drawable.f_53_ken_barber, "only-ru/Ken Barber.otf", (byte) 0));
            fonts.add(new Item(R.drawable.f_54_lyajka_2, "only-ru/LYAJKA 2.ttf", (byte) 0));
            fonts.add(new Item(R.drawable.f_55_lyajka, "only-ru/LYAJKA.ttf", (byte) 0));
            fonts.add(new Item(R.drawable.f_56_montresor, "only-ru/Montresor.ttf", (byte) 0));
            fonts.add(new Item(R.drawable.f_57_nexa, "only-ru/Nexa.ttf", (byte) 0));
            fonts.add(new Item(R.drawable.f_58_russia_01, "only-ru/Russia 01.otf", (byte) 0));
            fonts.add(new Item(R.drawable.f_59_russia_02, "only-ru/Russia 02.otf", (byte) 0));
            fonts.add(new Item(R.drawable.f_60_russia_03, "only-ru/Russia 03.otf", (byte) 0));
            fonts.add(new Item(R.drawable.f_61_russia_04, "only-ru/Russia 04.otf", (byte) 0));
            // This check is reached only when the language is not vi. The eight expel-vi-ru fonts
            // therefore appear for every language except vi and ru, at indices 9 to 16.
            if (!locale.equals("ru")) {
                fonts.add(new Item(R.drawable.f_62_candcu, "expel-vi-ru/Candcu.ttf", (byte) 0));
                fonts.add(new Item(R.drawable.f_63_cassandra, "expel-vi-ru/Cassandra.ttf", (byte) 0));
                fonts.add(new Item(R.drawable.f_64_christmas_cookies, "expel-vi-ru/Christmas-Cookies.ttf", (byte) 0));
                fonts.add(new Item(R.drawable.f_65_hello_christmas, "expel-vi-ru/Hello Christmas.ttf", (byte) 0));
                fonts.add(new Item(R.drawable.f_66_kgcandy_cane_stripe, "expel-vi-ru/KGCandyCaneStripe.ttf", (byte) 0));
                fonts.add(new Item(R.drawable.f_67_pacifico, "expel-vi-ru/Pacifico.ttf", (byte) 0));
                fonts.add(new Item(R.drawable.f_68_sofia_regular, "expel-vi-ru/Sofia-Regular.ttf", (byte) 0));
                fonts.add(new Item(R.drawable.f_69_thirsty_script_extra_bold_demo, "expel-vi-ru/ThirstyScriptExtraBoldDemo.ttf", (byte) 0));
            }

            // f36 to f52 (17 fonts) are added for every language except vi, after the
            // language-specific fonts: indices 9 to 25 under ru and 17 to 33 otherwise.
            fonts.add(new Item(R.drawable.f_36_aliment, "f36_aliment.ttf"));
            fonts.add(new Item(R.drawable.f_37_ebbing, "f37_ebbing.ttf"));
            fonts.add(new Item(R.drawable.f_38_kghappy, "f38_KGHAPPY.ttf"));
            fonts.add(new Item(R.drawable.f_39_mattilda, "f39_Mattilda.ttf"));
            fonts.add(new Item(R.drawable.f_40_merry_chris_color, "f40_MerryChrisColor.ttf"));
            fonts.add(new Item(R.drawable.f_41_october, "f41_October.ttf"));
            fonts.add(new Item(R.drawable.f_42_oldengl, "f42_OLDENGL.ttf"));
            fonts.add(new Item(R.drawable.f_43_porter, "f43_porter.ttf"));
            fonts.add(new Item(R.drawable.f_44_collegiate_solid, "f44_CollegiateSolid.ttf"));
            fonts.add(new Item(R.drawable.f_45_collegiate, "f45_Collegiate.ttf"));
            fonts.add(new Item(R.drawable.f_46_showg, "f46_showg.ttf"));
            fonts.add(new Item(R.drawable.f_47_calligraphy, "f47_calligraphy.ttf"));
            fonts.add(new Item(R.drawable.f_48_bambus, "f48_Bambus.ttf"));
            fonts.add(new Item(R.drawable.f_49_montserrat_l, "f49_MontserratL.ttf"));
            fonts.add(new Item(R.drawable.f_50_playfair, "f50_Playfair.ttf"));
            fonts.add(new Item(R.drawable.f_51_pacifico, "f51_Pacifico.ttf"));
            fonts.add(new Item(R.drawable.f_52_bungee, "f52_Bungee.ttf"));
        }

        // Every language gets the remaining 34 fonts from here on: f25 to f35 (11 entries) and
        // then f02 to f24 (23 entries). Under vi they are the whole list.
        fonts.add(new Item(R.drawable.f_25_agency, "f25_agency.ttf"));
        fonts.add(new Item(R.drawable.f_26_effra, "f26_effra.ttf"));
        fonts.add(new Item(R.drawable.f_27_merge, "f27_merge.ttf"));
        fonts.add(new Item(R.drawable.f_28_servetica, "f28_servetica.ttf"));
        fonts.add(new Item(R.drawable.f_29_golf, "f29_golf.ttf"));
        fonts.add(new Item(R.drawable.f_30_fairview, "f30_fairview.ttf"));
        fonts.add(new Item(R.drawable.f_31_mussica, "f31_mussica.ttf"));
        fonts.add(new Item(R.drawable.f_32_sneaker, "f32_sneaker.ttf"));
        fonts.add(new Item(R.drawable.f_33_angelline, "f33_angelline.ttf"));
        fonts.add(new Item(R.drawable.f_34_matilde, "f34_matilde.ttf"));
        fonts.add(new Item(R.drawable.f_35_semilla, "f35_semilla.ttf"));

        // Drawables in this block are named by number only. Several file names contain spaces,
        // such as "f03_iciel la chic.ttf", and any lookup by these strings needs the exact
        // spelling and case.
        fonts.add(new Item(R.drawable.f_02, "f02_hipsteria.ttf"));
        fonts.add(new Item(R.drawable.f_03, "f03_iciel la chic.ttf"));
        fonts.add(new Item(R.drawable.f_04, "f04_auther.ttf"));
        fonts.add(new Item(R.drawable.f_05, "f05_butcherandblock.ttf"));
        fonts.add(new Item(R.drawable.f_06, "f06_helena.ttf"));

        fonts.add(new Item(R.drawable.f_07, "f07_iciel smoothy.ttf"));
        fonts.add(new Item(R.drawable.f_08, "f08_iciel showcase.ttf"));
        fonts.add(new Item(R.drawable.f_09, "f09_iciel stabile.ttf"));
        fonts.add(new Item(R.drawable.f_10, "f10_brawls1.ttf"));
        fonts.add(new Item(R.drawable.f_11, "f11_humblehearts.ttf"));

        fonts.add(new Item(R.drawable.f_12, "f12_iciel stringfellow.ttf"));
        fonts.add(new Item(R.drawable.f_13, "f13_iciel bambola.ttf"));
        fonts.add(new Item(R.drawable.f_14, "f14_blooming_elegant_hand.ttf"));
        fonts.add(new Item(R.drawable.f_15, "f15_iciel crocante.ttf"));
        fonts.add(new Item(R.drawable.f_16, "f16_blooming_elegant.ttf"));

        fonts.add(new Item(R.drawable.f_17, "f17_cucho.ttf"));
        fonts.add(new Item(R.drawable.f_18, "f18_gotham_thin.ttf"));
        fonts.add(new Item(R.drawable.f_19, "f19_fairy_tales.ttf"));
        fonts.add(new Item(R.drawable.f_20, "f20_mijas_ultra.ttf"));
        fonts.add(new Item(R.drawable.f_21, "f21_novecento_sans.ttf"));

        fonts.add(new Item(R.drawable.f_22, "f22_fetridge.ttf"));
        fonts.add(new Item(R.drawable.f_23, "f23_panton-light.ttf"));
        fonts.add(new Item(R.drawable.f_24, "f24_panton_light_italic.ttf"));

        // A new list is built on every call, so a change of default locale between calls yields a
        // different list.
        return fonts;
    }

    /**
     * Maps a filter group to an ordered list of relative .acv paths: "A" gives 4, "B" 8 and "C" 7.
     * The match is exact and case-sensitive. Any other value, including "a" or "", matches no case
     * and returns an empty list.
     */
    public static List<String> loadFilterPaths(String filterType) {
        List<String> lut = new ArrayList<>();
        // A switch on a String throws NullPointerException when filterType is null, before any
        // case is tested.
        switch (filterType) {
            case "A":
                lut.add("fillters/a/Apple.acv");
                lut.add("fillters/a/Cloud nine.acv");
                lut.add("fillters/a/film 1.acv");
                lut.add("fillters/a/film 2.acv");
                break;
            // Eight paths for group B, all under the b folder. Each case ends with break, so no
            // group's paths spill into another's.
            case "B":
                lut.add("fillters/b/Blue poppies.acv");
                lut.add("fillters/b/Blue yellow field.acv");
                lut.add("fillters/b/Cold desert.acv");
                lut.add("fillters/b/Cold heart.acv");
                lut.add("fillters/b/Digital film.acv");
                lut.add("fillters/b/Documentary.acv");
                lut.add("fillters/b/Ghosts in your head.acv");
                lut.add("fillters/b/Good luck charm.acv");
                break;
            // Seven paths for group C. The two "Old postcards" entries differ only in their final
            // roman numeral, so both strings must be kept distinct.
            case "C":
                lut.add("fillters/c/Green envy.acv");
                lut.add("fillters/c/Hummingbirds.acv");
                lut.add("fillters/c/Kiss kiss.acv");
                lut.add("fillters/c/Lullabye.acv");
                lut.add("fillters/c/Moth wings.acv");
                lut.add("fillters/c/Old postcards I.acv");
                lut.add("fillters/c/Old postcards II.acv");
                break;
        }
        // Always a new, mutable ArrayList, empty rather than null when no group matched.
        return lut;
    }

    /**
     * Builds six IndexedItems, each with an icon, a title and an integer. The titles are resolved
     * on every call, unlike textTabTitles, so they reflect the resources in effect at call time.
     * The first five follow the order of textTabTitles, and a sixth entry with the
     * tabs_background_text title is appended.
     */
    public static List<IndexedItem> loadTextTabs() {
        List<IndexedItem> tabs = new ArrayList<>();
        tabs.add(new IndexedItem(R.drawable.ic_fonts_text, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_font), 17));
        tabs.add(new IndexedItem(R.drawable.ic_color, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_color), 7));
        // This tab uses ic_align, while the alignment slot in textTabIcons uses ic_align_left, so
        // the two tab sources can show different icons for the same tab.
        tabs.add(new IndexedItem(R.drawable.ic_align, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_text_alignment), 5));
        tabs.add(new IndexedItem(R.drawable.ic_shadow_svg, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_shadow), 8));
        tabs.add(new IndexedItem(R.drawable.ic_neon_svg, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_neon), 9));
        // Reuses ic_fonts_text, the same icon as the first tab, so the two entries differ only by
        // title and by the integer passed last.
        tabs.add(new IndexedItem(R.drawable.ic_fonts_text, TextphotoAppication.getAppContext().getResources().getString(R.string.tabs_background_text), 19));
        return tabs;
    }
}
