/*
 * Reads the current image from a UserImageSource, which must be a UserImageRepository for the cast
 * to succeed. toResult wraps whatever value imagePathFlow holds in a Success.
 */
package app.imageloading;

import app.image.UserImage;
import repository.result.Success;
import app.userimage.UserImageRepository;
import app.userimage.UserImageSource;

public final class StateProvider implements RemoteDataSource {
    public final UserImageSource source;

    public StateProvider(UserImageSource source) {
        this.source = source;
    }

    public final Success toResult() {
        UserImage value = currentState();
        return new Success(value);
    }

    public final UserImage currentState() {
        return (UserImage) ((UserImageRepository) this.source).imagePathFlow.getValue();
    }
}
