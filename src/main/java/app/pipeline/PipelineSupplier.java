/*
 * Sets up, once at construction, the shared parts an image pipeline controller needs, then returns
 * a new PipelineConfigWrapper on each get call. The constructor requires
 * ProfileRepository.instance, reads its config, and lazily creates the process-wide MapHolder and
 * HandlerExecutor singletons. It then fills one CameraCaptureRegistry with the resources, both
 * singletons, an optional Feature, the config cache and the holder's Option.
 */
package app.pipeline;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import app.cache.Cache;
import app.executors.HandlerExecutor;
import app.holders.ValueHolder;
import app.imagepipeline.PipelineConfig;
import app.imagepipeline.PipelineSettings;
import app.imagepipeline.ProfileRepository;
import app.measurement.Feature;
import app.release.MapHolder;
import app.support.Option;
import app.support.Preconditions;
import app.support.Supplier;

import camera2.CameraCaptureRegistry;

public final class PipelineSupplier implements Supplier {
    public final PipelineConfig config;
    public final Context context;
    public final CameraCaptureRegistry pools;

    public PipelineSupplier(Context context, ValueHolder holder) {
        ProfileRepository provider = ProfileRepository.instance;
        // Checks that the repository exists before provider is dereferenced below; the message
        // names the factory that must be initialized first.
        Preconditions.checkNotNull("ImagePipelineFactory was not initialized!", provider);
        this.context = context;
        PipelineConfig pipelineConfig = provider.getPipelineConfig();
        this.config = pipelineConfig;
        CameraCaptureRegistry pools = new CameraCaptureRegistry();
        this.pools = pools;
        Resources resources = context.getResources();
        MapHolder factory;
        // Creation is synchronized on the MapHolder class, so concurrent constructors share one
        // instance instead of each creating its own.
        synchronized (MapHolder.class) {
            if (MapHolder.instance == null) {
                MapHolder.instance = new MapHolder();
            }
            factory = MapHolder.instance;
        }
        provider.initialize();
        Feature feature;
        // A Feature with argument 3 is created only when the settings flag is enabled; otherwise
        // the registry stores null.
        if (((PipelineSettings) provider.settings).flags.enabled) {
            feature = new Feature(3);
        } else {
            feature = null;
        }

        // Creates the executor once, around a Handler bound to the main Looper, and reuses it for
        // later suppliers.
        if (HandlerExecutor.instance == null) {
            HandlerExecutor.instance = new HandlerExecutor(new Handler(Looper.getMainLooper()));
        }

        HandlerExecutor executor = HandlerExecutor.instance;
        Cache cache = pipelineConfig.cache;
        // The holder's value must be an Option; any other non-null type throws ClassCastException
        // here.
        Option option = (Option) holder.value;
        pools.resources = resources;
        pools.mapHolder = factory;
        pools.feature = feature;
        pools.executor = executor;
        pools.cache = cache;
        pools.option = option;
    }

    @Override
    public final PipelineConfigWrapper get() {
        Context context = this.context;
        PipelineConfig config = this.config;
        CameraCaptureRegistry pools = this.pools;
        return new PipelineConfigWrapper(context, pools, config);
    }
}
