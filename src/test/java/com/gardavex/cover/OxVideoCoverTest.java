/*
 * Robolectric test that runs OxVideoCover end to end. It fakes a video frame and checks the
 * storage permission requested when the activity is created. It then asks for two covers and
 * expects an image for the existing file and an error for the missing one.
 */
package com.gardavex.cover;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.*;

import com.alibaba.fastjson.*;
import com.taobao.weex.WXSDKInstance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OxVideoCoverTest {
    @Test
    public void openByUrlAnswersCoverOrError() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        File www = activity.getDir("www", 0);
        new File(www, "a.mp4").createNewFile();
        // Every descriptor maps to the source a, so any opened file yields the 32x18 frame added
        // below.
        DataSource.setFileDescriptorTransform((fd, offset) -> "a");
        ShadowMediaMetadataRetriever.addFrame(DataSource.toDataSource("a"), 0, Bitmap.createBitmap(32, 18, Bitmap.Config.RGB_565));
        OxVideoCover module = new OxVideoCover();
        module.mWXSDKInstance = new WXSDKInstance(activity, "file://" + www + "/index.js");
        module.onActivityCreate();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE",
                Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        JSONArray answers = new JSONArray();
        module.openByUrl(new JSONObject().fluentPut("url", "/a.mp4"), answers::add);
        // b.mp4 is never created, so this request is expected to answer with an error.
        module.openByUrl(new JSONObject().fluentPut("url", "b.mp4"), answers::add);
        // Runs the work posted to the main looper, so both answers are in the list before the
        // assertions.
        Shadows.shadowOf(activity.getMainLooper()).idle();
        assertEquals(18, BitmapFactory.decodeFile(answers.getJSONObject(0).getString("path")).getHeight());
        assertTrue(answers.getJSONObject(1).containsKey("error"));
    }
}
