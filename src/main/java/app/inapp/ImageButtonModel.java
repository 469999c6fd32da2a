/*
 * After the superclass parses the JSON, reads its "image" entry through ke.m.j into image.
 */
package app.inapp;

import com.urbanairship.json.JsonException;

public final class ImageButtonModel extends v10.k_2 {
    public final m60.k_2 image;

    public ImageButtonModel(v30.b json) throws JsonException {
        super(json);
        this.image = ke.m.j(json.i("image"));
    }
}
