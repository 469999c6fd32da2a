/*
 * Extends ControllerBuilder with the pipeline configuration and the CameraCaptureRegistry that
 * PipelineSupplier hands to each new instance.
 */
package app.pipeline;

import android.content.Context;

import app.controller.ControllerBuilder;
import app.imagepipeline.PipelineConfig;

import camera2.CameraCaptureRegistry;

public final class PipelineConfigWrapper extends ControllerBuilder {
    public final PipelineConfig pipelineConfig;

    public final CameraCaptureRegistry poolFactory;

    public PipelineConfigWrapper(Context context, CameraCaptureRegistry poolFactory, PipelineConfig pipelineConfig) {
        // init runs before the two final fields are assigned, so anything it reaches on this
        // object still sees them as null.
        init();
        this.pipelineConfig = pipelineConfig;
        this.poolFactory = poolFactory;
    }
}
