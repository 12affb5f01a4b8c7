/*
 * Writes a makeup template XML and empty placeholder images into a fresh temporary folder, then
 * runs TemplateParser.parse3 on it with a new ParseContext. The tests inspect what the context
 * collected in its data lists and its error. When the parse succeeds, some tests call
 * TemplateHelper.writeToDatabase and read the rows back through PaletteDao, ColorDao,
 * PatternInfoDao and MaskDao. That database is in memory and built from every Contract table.
 */
package com.renvivel.perfectlib.ph.template;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.core.database.ymk.palette.PaletteDao;
import com.renvivel.perfectlib.ph.database.ymk.color.ColorDao;
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskDao;
import com.renvivel.perfectlib.ph.database.ymk.pattern.PatternInfoDao;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.SourceType;
import com.renvivel.perfectlib.ymk.template.ColorInfo;
import com.renvivel.perfectlib.ymk.template.Contract;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * A makeup template file read by the SDK's parser lands in the template tables: its palettes with
 * their colour sets, which the try-on then reads back by guid.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateParseSaveTest {

    /**
     * Each call to parse takes a new folder inside it.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // An in-memory database with the full schema, rebuilt for each test.
        db = SQLiteDatabase.create(null);
        for (Contract.DatabaseTable table : Contract.DatabaseTable.values()) {
            db.execSQL(table.createTableCommand);
            for (String index : table.createIndexCommand) {
                db.execSQL(index);
            }
        }
    }

    @After
    public void tearDown() {
        db.close();
    }

    /**
     * Set by parse; the mask test needs it to build the expected absolute path.
     */
    private File dir;

    private TemplateHelper.ParseContext parse(String xml) throws Exception {
        dir = folder.newFolder();
        // Only the existence of these files matters, so they are created empty; a mask naming a
        // file that is not here drops its pattern.
        for (String name : new String[]{"thumb.png", "m1.png"}) {
            new File(dir, name).createNewFile();
        }
        try (FileOutputStream out = new FileOutputStream(new File(dir, "makeup_template.xml"))) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        final TemplateHelper.ParseContext context = new TemplateHelper.ParseContext();
        // The context gathers both the parsed data and any error, and parse hands it back for the
        // assertions.
        new TemplateParser(db, new TemplateHelper.ParseInput(dir.getAbsolutePath(), "makeup_template.xml", SourceType.DOWNLOAD), context).parse3();
        return context;
    }

    @Test
    public void paletteOfATemplateIsSavedWithItsColours() throws Exception {
        // Two colours, one written with '#' and one without, and both intensities given in a
        // single attribute.
        final TemplateHelper.ParseContext context = parse("<makeup version=\"5.0\"><lipstick><palettes>"
                + "<palette guid=\"pal_red\" sku_guid=\"sku_1\" color_number=\"07\" color_intensities=\"40,60\">"
                + "<name><def>Red</def></name><colors><color>#ff0000</color><color>00FF00</color></colors>"
                + "</palette></palettes></lipstick></makeup>");

        assertNull(context.getError());
        // One palette yields one effect template of type lipstick with two colours, and its
        // sku_guid is collected separately.
        assertEquals(1, context.data.effectTemplates.size());
        final EffectTemplate parsed = context.data.effectTemplates.get(0);
        assertEquals("pal_red", parsed.getGuid());
        assertEquals("lipstick", parsed.getType());
        assertEquals(2, parsed.getColorCount());
        assertTrue(context.data.skuGuids.contains("sku_1"));

        TemplateHelper.writeToDatabase(db, context);

        final EffectTemplate stored = PaletteDao.getById(db, "pal_red");
        assertNotNull(stored);
        // "07" stays a string and keeps its leading zero.
        assertEquals("07", stored.getColorNumber());
        // The colours are found through the stored palette's id.
        final List<ColorInfo> colors = ColorDao.getColors(db, stored.getPaletteId());
        assertEquals(2, colors.size());
        // Both colours are normalised to eight hex digits with an FF alpha, and the first one
        // takes the first intensity, 40.
        assertEquals("FFFF0000", colors.get(0).getColor());
        assertEquals("40", colors.get(0).getIntensity());
        assertEquals("FF00FF00", colors.get(1).getColor());
    }

    @Test
    public void patternMasksAreSavedAndReadBackForTheEngine() throws Exception {
        // One pattern with a single mask that gives its position, an eyeleft anchor and a brow x.
        final TemplateHelper.ParseContext context = parse("<makeup version=\"5.0\"><eye_shadow><patterns>"
                + "<pattern guid=\"pat_1\" thumbnail=\"thumb.png\"><name><def>Soft</def></name>"
                + "<pattern_mask><mask src=\"m1.png\" position=\"left\" eyeleft=\"10,20\" browpositionx=\"5\"/></pattern_mask>"
                + "</pattern></patterns></eye_shadow></makeup>");

        assertNull(context.getError());
        assertEquals(1, context.data.patterns.size());
        TemplateHelper.writeToDatabase(db, context);

        assertNotNull(PatternInfoDao.getById(db, "pat_1"));
        final List<MaskInfo> masks = MaskDao.getMasks(db, "pat_1");
        assertEquals(1, masks.size());
        // toMask turns the stored row into the engine's Mask, with src resolved against the
        // template folder.
        final YMKPrimitiveData.Mask mask = TemplateHelper.toMask(masks.get(0));
        assertEquals(new File(dir, "m1.png").getAbsolutePath(), new File(mask.getSrc()).getAbsolutePath());
        // The "left" attribute maps to Position.LEFT, and browpositionx "5" maps to 5.
        assertEquals(YMKPrimitiveData.Mask.Position.LEFT, mask.getPosition());
        assertEquals(5, mask.getBrowPositionX());
    }

    @Test
    public void patternWhoseMaskFileIsMissingIsLeftOut() throws Exception {
        // imagesrc names a file that parse never created.
        final TemplateHelper.ParseContext context = parse("<makeup version=\"5.0\"><eye_shadow><patterns>"
                + "<pattern guid=\"pat_2\" thumbnail=\"thumb.png\">"
                + "<pattern_mask><mask src=\"m1.png\" imagesrc=\"absent.png\"/></pattern_mask>"
                + "</pattern></patterns></eye_shadow></makeup>");

        // A missing file is not an error: the pattern and its masks are simply left out.
        assertNull(context.getError());
        assertTrue(context.data.patterns.isEmpty());
        assertTrue(context.data.masks.isEmpty());
    }

    @Test
    public void brokenTemplateReportsItsErrorAndSavesNothing() throws Exception {
        // Truncated XML whose elements are never closed.
        final TemplateHelper.ParseContext context = parse("<makeup version=\"5.0\"><lipstick>");

        assertNotNull(context.getError());
        // writeToDatabase is still called with the failed context, and the call completes.
        TemplateHelper.writeToDatabase(db, context);
        assertNull(PaletteDao.getById(db, "pal_red"));
    }
}
