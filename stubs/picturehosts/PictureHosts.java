// Stand-in for the outside picture hosts behind the app's https addresses (LinkCatalog), which no
// machine here reaches: it replaces Glide's GlideUrl -> InputStream loader, as a host would answer,
// with a plain PNG of one solid colour per address, of the size asked for (64 x 48 when none is).
// The pictures are made on this machine, so they count as local data: Glide keeps no source copy,
// and each request gets one of its own size. install(context) puts it in place.
package picturehosts;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public final class PictureHosts implements ModelLoader<GlideUrl, InputStream> {

    private PictureHosts() {
    }

    public static void install(Context context) {
        Glide.get(context).getRegistry().replace(GlideUrl.class, InputStream.class,
                new ModelLoaderFactory<GlideUrl, InputStream>() {
                    @NonNull
                    @Override
                    public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory factory) {
                        return new PictureHosts();
                    }

                    @Override
                    public void teardown() {
                    }
                });
    }

    /** The colour the picture at this address is painted in; different addresses, different colours. */
    public static int colorOf(String url) {
        return 0xFF000000 | (url.hashCode() & 0xFFFFFF);
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl url, int width, int height, @NonNull Options options) {
        return new LoadData<>(url, new DataFetcher<InputStream>() {
            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                // When no size is fixed, Glide passes Target.SIZE_ORIGINAL, which is negative, so
                // such requests get the 64 by 48 picture.
                Bitmap picture = Bitmap.createBitmap(width > 0 ? width : 64, height > 0 ? height : 48, Bitmap.Config.ARGB_8888);
                picture.eraseColor(colorOf(url.toStringUrl()));
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                picture.compress(Bitmap.CompressFormat.PNG, 100, png);
                callback.onDataReady(new ByteArrayInputStream(png.toByteArray()));
            }

            @Override
            public void cleanup() {
            }

            // Cancelling does nothing here, whereas Glide's own URL fetcher marks the request as
            // cancelled; this fetcher answers synchronously inside loadData, so nothing is left to
            // stop.
            @Override
            public void cancel() {
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                return DataSource.LOCAL;
            }
        });
    }

    @Override
    public boolean handles(@NonNull GlideUrl url) {
        return true;
    }
}
