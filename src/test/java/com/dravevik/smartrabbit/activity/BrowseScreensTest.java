/*
 * Robolectric tests that walk the file explorer, the album list, the photo grid and the photo
 * preview, and check the intent each tap starts. Each test first builds its own data: files
 * written under a JUnit temporary folder, or rows inserted into the media store with files written
 * at the paths it reports. The tests then build each screen from the intent the previous screen
 * started. In this way the path is followed from a folder or album down to the printing screen,
 * and the test checks the file path that arrives there.
 */
package com.dravevik.smartrabbit.activity;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dravevik.smartrabbit.AppTestBase;
import com.dravevik.smartrabbit.R;
import com.dravevik.smartrabbit.model.ChoiceGroup;
import com.dravevik.smartrabbit.view.HackyViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Browsing folders, albums and photos, and what goes on to printing. */
public class BrowseScreensTest extends AppTestBase {
    /**
     * The rule gives each test a fresh root directory and removes it after the test, so files from
     * one test never show up in another test's listing.
     */
    @Rule
    public TemporaryFolder disk = new TemporaryFolder();

    /**
     * Parent directories are created first because FileOutputStream cannot create a file in a
     * missing directory. The file gets length zero bytes, and the same File is returned so callers
     * can use it in the same expression.
     */
    private static File write(File file, int length) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[length]);
        }
        return file;
    }

    @Test
    public void explorerOpensFoldersAndSendsSupportedFilesToPrinting() throws Exception {
        // The test expects the upper-case ".PDF" extension to count as a printable file.
        File pdf = write(new File(disk.getRoot(), "docs/a.PDF"), 10);
        write(new File(disk.getRoot(), "docs/b.txt"), 10);
        new File(disk.getRoot(), "docs/sub").mkdirs();
        // With excludeFolder false, folders are listed next to files. That gives three rows for
        // docs: a.PDF, b.txt and sub.
        Intent open = new Intent().putExtra("filePath", pdf.getParent()).putExtra("excludeFolder", false);
        FileExplorerActivity explorer = Robolectric.buildActivity(FileExplorerActivity.class, open).setup().get();
        assertEquals("docs", ((Toolbar) explorer.findViewById(R.id.toolbar)).getTitle());
        ListView list = explorer.findViewById(R.id.lv_file);
        // The clicks below depend on this order: position 0 is a.PDF, position 1 is b.txt and
        // position 2 is the sub folder.
        assertEquals(3, list.getAdapter().getCount());

        // A null view is enough here because the click handling shown works from the position
        // alone.
        list.performItemClick(null, 0, 0);
        Intent print = shadowOf(explorer).getNextStartedActivity();
        assertEquals(PrintingActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(pdf.getPath(), print.getStringExtra("filePath"));

        // The unsupported file only shows a toast. The next started intent read below is the
        // folder's, which shows that the .txt click started nothing.
        list.performItemClick(null, 1, 1);
        assertEquals(explorer.getString(R.string.tips_not_support_file_type), toastText());
        list.performItemClick(null, 2, 2);
        Intent folder = shadowOf(explorer).getNextStartedActivity();
        assertEquals(FileExplorerActivity.class.getName(), folder.getComponent().getClassName());
        // Opening a folder starts another explorer on the subfolder's path instead of descending
        // in place.
        assertEquals(new File(pdf.getParent(), "sub").getPath(), folder.getStringExtra("filePath"));

        // The same intent is reused with excludeFolder true, and the count drops from 3 to 2
        // because the sub folder is hidden.
        open.putExtra("excludeFolder", true);
        explorer = Robolectric.buildActivity(FileExplorerActivity.class, open).setup().get();
        assertEquals(2, ((ListView) explorer.findViewById(R.id.lv_file)).getAdapter().getCount());
    }

    /** Adds an image row to the media store and writes its file with the given length. */
    private static String image(String album, String name, long modified, int length) throws Exception {
        // BUCKET_ID is the album name's hash, so every image in one album shares a bucket and the
        // album list groups them together.
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.ImageColumns.RELATIVE_PATH, album + "/");
        row.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, name);
        row.put(MediaStore.Images.ImageColumns.BUCKET_ID, album.hashCode());
        row.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, modified);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The new row's _data column gives the file path the media store assigned. The file is
        // then written at that path so its length can be checked.
        try (Cursor cursor = resolver.query(resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row), new String[]{"_data"}, null, null, null)) {
            cursor.moveToFirst();
            return write(new File(cursor.getString(0)), length).getPath();
        }
    }

    @Test
    public void albumsListBucketsAndPhotosOpenPreviewThenPrinting() throws Exception {
        // Four rows are added: DCIM gets times 100 and 300 plus a zero-byte file at 400, and
        // Pictures gets one image at 200.
        String older = image("DCIM", "IMG_1.jpg", 100, 20);
        String newer = image("DCIM", "IMG_2.jpg", 300, 20);
        image("Pictures", "s.png", 200, 20);
        image("DCIM", "empty.jpg", 400, 0);
        AlbumListActivity albums = Robolectric.buildActivity(AlbumListActivity.class).setup().get();
        RecyclerView albumList = albums.findViewById(R.id.rv_album);
        // Albums load in the background, so the test polls until exactly two buckets appear before
        // it checks that the progress bar is hidden.
        await(() -> albumList.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, albums.findViewById(R.id.loading_photos_progressBar).getVisibility());
        // Child views only exist after a layout pass, so getChildAt would return null without it.
        layout(albumList);
        assertEquals("DCIM", ((TextView) albumList.getChildAt(0).findViewById(R.id.album_name_tv)).getText().toString());
        // DCIM holds three rows, but empty.jpg has length 0 and is not counted, which leaves "2张".
        assertEquals("2张", ((TextView) albumList.getChildAt(0).findViewById(R.id.album_count_tv)).getText().toString());
        assertEquals("1张", ((TextView) albumList.getChildAt(1).findViewById(R.id.album_count_tv)).getText().toString());

        click(albumList.getChildAt(0).findViewById(R.id.ll_contain));
        Intent grid = shadowOf(albums).getNextStartedActivity();
        assertEquals(PhotoGridActivity.class.getName(), grid.getComponent().getClassName());
        PhotoGridActivity photos = Robolectric.buildActivity(PhotoGridActivity.class, grid).setup().get();
        assertEquals("DCIM", ((Toolbar) photos.findViewById(R.id.toolbar)).getTitle());
        RecyclerView photoGrid = photos.findViewById(R.id.rv_photo);
        layout(photoGrid);
        assertEquals(2, photoGrid.getChildCount());

        // A long click opens the preview too, and it passes the tapped position, here 1.
        photoGrid.getChildAt(1).findViewById(R.id.iv_photo).performLongClick();
        Intent preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(1, preview.getIntExtra("current_position", -1));
        click(photoGrid.getChildAt(0).findViewById(R.id.iv_photo));
        preview = shadowOf(photos).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(0, preview.getIntExtra("current_position", -1));
        // The preview receives the whole album, which is both remaining DCIM photos, not just the
        // tapped one.
        assertEquals(2, ((ChoiceGroup) preview.getSerializableExtra("album_info")).getItems().size());

        PreviewActivity pager = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // Position 0 holds the newer photo (modified 300 against 100), so photos are ordered
        // newest first and the title is that file's name.
        assertEquals(new File(newer).getName(), ((Toolbar) pager.findViewById(R.id.toolbar)).getTitle());
        HackyViewPager viewPager = pager.findViewById(R.id.preview_viewpager);
        assertEquals(2, viewPager.getAdapter().getCount());
        // Moving to page 1, the older photo, makes the print button send that file's path.
        viewPager.setCurrentItem(1);
        click(pager.findViewById(R.id.fab_print));
        Intent print = shadowOf(pager).getNextStartedActivity();
        assertEquals(PrintingActivity.class.getName(), print.getComponent().getClassName());
        assertEquals(older, print.getStringExtra("filePath"));
    }
}
