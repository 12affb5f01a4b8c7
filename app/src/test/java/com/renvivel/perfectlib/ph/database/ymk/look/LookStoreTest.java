/*
 * Runs the look-related DAOs against an in-memory SQLite database, rebuilt for each test from
 * every table and index in Contract.DatabaseTable. The look helper fills a LookInfo with a fixed
 * version, name JSON, thumbnail path and download source, varying only the guid and category.
 * Tests write through the static insert and delete methods of LookDao, LookEffectDao, MaskDao and
 * TattooMaskDao and read back through their static queries, handing each call the same open db.
 */
package com.renvivel.perfectlib.ph.database.ymk.look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import com.renvivel.perfectlib.core.database.ymk.look.LookDao;
import com.renvivel.perfectlib.ph.database.ymk.mask.MaskDao;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskDao;
import com.renvivel.perfectlib.ph.database.ymk.tattooMask.TattooMaskEntry;
import com.renvivel.perfectlib.ph.template.MaskInfo;
import com.renvivel.perfectlib.ymk.template.Contract;
import com.renvivel.perfectlib.ymk.template.EffectInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A downloaded look as the look tables keep it: found by guid and by category, its fun sticker,
 * its effects going with it when it is deleted, and the masks of its patterns.
 */
@RunWith(RobolectricTestRunner.class)
public class LookStoreTest {

    /**
     * Opened fresh in setUp and closed in tearDown, once per test.
     */
    private SQLiteDatabase db;

    @Before
    public void setUp() {
        // create(null) opens an in-memory database, so nothing persists from one test to the next.
        db = SQLiteDatabase.create(null);
        // Every table and its indexes are created before any DAO runs against them.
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

    private static LookInfo look(String guid, LookInfo.LookCategory category) {
        // The category is stored through its value as the look type, and the thumbnail path is
        // built from the guid.
        return new LookInfo.LookBuilder(guid).setVersion(2f).setName("{\"def\":\"Rose\"}").setThumbnail("/t/" + guid + ".png")
                .setSource("DOWNLOAD").setDownloaded(true).setExtraInfo("").setLookType(category.value).build();
    }

    @Test
    public void storedLookIsFoundByGuidAndListedUnderItsCategory() {
        // insert gives a non-null result when the row is written.
        assertNotNull(LookDao.insert(db, look("rose", LookInfo.LookCategory.MAKEUP)));
        LookDao.insert(db, look("tip", LookInfo.LookCategory.NAIL));

        final LookInfo found = LookDao.findByGuid(db, "rose");
        assertEquals("/t/rose.png", found.getThumbnailPath());
        assertEquals(2f, found.getVersion(), 0f);
        assertEquals(Collections.singletonList("rose"), LookDao.getLookGuidsBySource(db, LookInfo.LookCategory.MAKEUP.value));
        // The NAIL look is listed under the plain string "nail", the value that category stores.
        assertEquals(Collections.singletonList("tip"), LookDao.getLookGuidsBySource(db, "nail"));
        // LookCategory.from maps the stored type string back to the enum.
        assertEquals(LookInfo.LookCategory.NAIL, LookInfo.LookCategory.from(LookDao.findByGuid(db, "tip").getType()));
    }

    @Test
    public void funStickerIdIsKeptWithTheLook() {
        final LookInfo rose = look("rose", LookInfo.LookCategory.MAKEUP);
        LookDao.insert(db, rose);
        assertTrue(LookDao.getFunStickerLookGuids(db).isEmpty());

        // A second insert with the same guid, now carrying a fun-sticker id, leaves a single row
        // for "rose", as the one-entry list below shows.
        LookDao.insert(db, new LookInfo.Builder(rose).setFunStickerId("sticker-1").build());

        assertEquals(Collections.singletonList("rose"), LookDao.getFunStickerLookGuids(db));
        // The sticker id is read back through getTemplateGuid.
        assertEquals("sticker-1", LookDao.findByGuid(db, "rose").getTemplateGuid());
    }

    @Test
    public void deletingALookRemovesItsEffects() {
        LookDao.insert(db, look("rose", LookInfo.LookCategory.MAKEUP));
        // The first two effects belong to "rose" with orders 1 and 2; the third belongs to another
        // look and must survive the deletion.
        LookEffectDao.insert(db, new EffectInfo.Builder("e1", "rose", "p1", "lipstick").setOrder("1").build());
        LookEffectDao.insert(db, new EffectInfo.Builder("e2", "rose", "p2", "blush").setOrder("2").build());
        LookEffectDao.insert(db, new EffectInfo.Builder("e3", "other", "p3", "blush").setOrder("1").build());
        assertEquals(Arrays.asList("e1", "e2"), LookEffectDao.getEffectIdsByLookId(db, "rose"));

        // deleteLook returns true when it removed the look. The second call, with nothing left to
        // remove, returns false.
        assertTrue(LookDao.deleteLook(db, "rose"));

        assertNull(LookDao.findByGuid(db, "rose"));
        assertTrue(LookEffectDao.getEffectIdsByLookId(db, "rose").isEmpty());
        // The other look's effect row, with its pattern, is untouched.
        assertEquals("p3", LookEffectDao.getById(db, "e3").getPatternGuid());
        assertFalse(LookDao.deleteLook(db, "rose"));
    }

    @Test
    public void patternMasksComeBackInOrderAndGoWithTheirPattern() {
        // The orders "10" and "2" are strings, yet they come back as 2 then 10, so they are
        // ordered by number rather than as text.
        MaskDao.insert(db, new MaskInfo("p1", "10", Collections.singletonList("/m/10.png"), "{}", null, "", null, null, 0));
        MaskDao.insert(db, new MaskInfo("p1", "2", Collections.singletonList("/m/2.png"), "{}", null, "", null, null, 0));
        // p1's tattoo mask carries two colour paths, which must be kept in order.
        TattooMaskDao.insert(db, new TattooMaskEntry("p1", "1", Arrays.asList("/a.png", "/b.png"), "{}", "", ""));
        TattooMaskDao.insert(db, new TattooMaskEntry("p2", "1", Collections.singletonList("/c.png"), "{}", "", ""));

        final List<MaskInfo> masks = MaskDao.getMasks(db, "p1");
        assertEquals(Arrays.asList("2", "10"), Arrays.asList(masks.get(0).getMaskOrder(), masks.get(1).getMaskOrder()));
        assertEquals(Arrays.asList("/a.png", "/b.png"), TattooMaskDao.getByPatternId(db, "p1").get(0).getColorPaths());

        // Deleting by a list of pattern ids removes only p1's rows from both tables; p2's tattoo
        // mask remains.
        TattooMaskDao.deleteByPatternIds(db, Collections.singletonList("p1"));
        MaskDao.deleteByPatternIds(db, Collections.singletonList("p1"));

        assertTrue(TattooMaskDao.getByPatternId(db, "p1").isEmpty());
        assertTrue(MaskDao.getMasks(db, "p1").isEmpty());
        assertEquals(1, TattooMaskDao.getByPatternId(db, "p2").size());
    }
}
