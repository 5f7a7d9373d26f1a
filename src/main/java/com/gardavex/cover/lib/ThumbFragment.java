/*
 * Fragment that, once created, takes the first frame of the video at its EXTRA_PATH argument,
 * saves it as a JPEG in the activity's cache directory and reports either the file path or an
 * error through the listener.
 */
package com.gardavex.cover.lib;

import android.app.Fragment;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.gardavex.cover.AssetUtil;

import java.io.File;
import java.io.FileOutputStream;

public class ThumbFragment extends Fragment {
    private OnActionListener listener;

    public interface OnActionListener {
        void onClick(JSONObject result);
    }

    /**
     * Must be set before onCreate runs, because onCreate always calls the listener.
     */
    public void setOnActionListener(OnActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSONObject result = new JSONObject();
        try (AssetFileDescriptor afd = AssetUtil.getInstance().openFd(getArguments().getString("EXTRA_PATH"))) {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            Bitmap frame = retriever.getFrameAtTime(0);
            retriever.release();
            // createTempFile picks a new unique name each time, so repeated covers never overwrite
            // each other.
            File file = File.createTempFile("cover", ".jpg", getActivity().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                frame.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            result.put("path", file.getAbsolutePath());
        } catch (Exception e) {
            result.put("error", e.toString());
        }
        listener.onClick(result);
    }
}
