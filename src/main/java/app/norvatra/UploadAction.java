/*
 * Starts a photo upload: reports the source through onUploadType ("camera_upload" for case 0,
 * "user_upload" otherwise), then runs onSuccess and onFinish in that order. The strings are the
 * two that ColorToolsViewModel.logAnalyticsForUploadPhoto documents.
 */
package app.norvatra;

import kotlin.jvm.functions.Function1;

public final class UploadAction
implements y40.a_2 {
    public final int $r8$classId;
    public final Function1 onUploadType;
    public final y40.a_2 onSuccess;
    public final y40.a_2 onFinish;

    public UploadAction(Function1 function1, y40.a_2 function0, y40.a_2 function02, int n) {
        this.$r8$classId = n;
        this.onUploadType = function1;
        this.onSuccess = function0;
        this.onFinish = function02;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0: {
                this.onUploadType.invoke("camera_upload");
                this.onSuccess.invoke();
                this.onFinish.invoke();
                break;
            }
            default: {
                this.onUploadType.invoke("user_upload");
                this.onSuccess.invoke();
                this.onFinish.invoke();
                break;
            }
        }
        return j40.a0_2.a;
    }
}
