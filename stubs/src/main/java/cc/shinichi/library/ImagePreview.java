/*
 * One shared builder keeps context, index and a single image between calls; start() opens
 * ImagePreviewActivity with them.
 */
package cc.shinichi.library;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Stand-in for the ImagePreview library: collects the image and opens it full screen in
 * ImagePreviewActivity.
 */
public class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private int index;
    private ArrayList<String> images = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    /** A single image (URL or path). */
    public ImagePreview setImage(String image) {
        images = new ArrayList<>();
        images.add(image);
        return this;
    }

    public void start() {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES, images);
        intent.putExtra(ImagePreviewActivity.EXTRA_INDEX, index);
        context.startActivity(intent);
    }
}
