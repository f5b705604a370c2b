/*
 * Opens WallpaperDetailsActivity directly with an entity whose url names a picture on the data
 * server, then drives its save, share and set buttons. NATIVE graphics mode makes bitmaps really
 * encode and decode, so the saved file's bytes and the wallpaper's pixels can be checked. The
 * missing picture covers the path where the download fails.
 */
package com.prisanex.five;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.lhzjxf.cybzdq.R;
import com.prisanex.five.entitys.WallpaperEntity;
import com.prisanex.five.ui.mime.wallpaperDetail.WallpaperDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailsTest extends AppTest {

    private static WallpaperDetailsActivity open(String picture) {
        WallpaperEntity entity = new WallpaperEntity();
        entity.url = "http://data.example/moban/img/" + picture;
        WallpaperDetailsActivity activity = Robolectric.buildActivity(WallpaperDetailsActivity.class,
                new Intent().putExtra("image", entity)).setup().get();
        // Granted only after setup() has run the activity's start-up, so a check made during
        // start-up sees the permissions as not granted; the later clicks see them granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return activity;
    }

    @Test
    public void theDownloadedPictureIsSavedAsAJpegAndShared() throws Exception {
        WallpaperDetailsActivity activity = open("1.png");
        // Waits until the latest dialog has closed before saving, so the save acts on a finished
        // load.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.tv_download).performClick();
        // The text after this prefix is the saved file's path, which is read back below.
        String prefix = "保存成功 ———> ";
        assertTrue(latestToast().startsWith(prefix));
        File saved = new File(latestToast().substring(prefix.length()));
        byte[] bytes = Files.readAllBytes(saved.toPath());
        // FF D8 is the JPEG start-of-image marker, so the file is a JPEG whatever name it carries.
        assertEquals((byte) 0xFF, bytes[0]);
        assertEquals((byte) 0xD8, bytes[1]);
        assertEquals(64, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getHeight());

        activity.findViewById(R.id.share).performClick();
        // Share starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The Uri comes from the file provider with this authority and ends in the saved file's
        // name, showing that share reuses the file just saved.
        assertEquals("com.lhzjxf.cybzdq.fileProvider", uri.getAuthority());
        assertEquals(saved.getName(), uri.getLastPathSegment());
    }

    @Test
    public void setHandsThePictureToTheWallpaperManagerAfterTheConfirm() throws Exception {
        WallpaperDetailsActivity activity = open("3.png");
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.tv_set).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(activity);
        // Nothing is set until the confirm dialog is answered.
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("图片设置成功", latestToast());
        Bitmap wallpaper = shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        // The pixel at (10, 10) must equal this ARGB value, so the picture itself reached the
        // wallpaper manager.
        assertEquals(0xFFE53935, wallpaper.getPixel(10, 10));
    }

    @Test
    public void aFailedDownloadIsReportedAndSaveShareAndSetFail() throws Exception {
        WallpaperDetailsActivity activity = open("missing.png");
        // When the download fails, no dialog stays up, so the test waits for the first toast
        // instead.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("图片下载失败,请重新打开", latestToast());
        // Every later action fails without starting anything: share and save report a save
        // failure, and set, after the confirm, repeats the download failure.
        activity.findViewById(R.id.share).performClick();
        assertEquals("保存失败", latestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.tv_set).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("图片下载失败,请重新打开", latestToast());
        activity.findViewById(R.id.tv_download).performClick();
        assertEquals("保存失败", latestToast());
    }
}
