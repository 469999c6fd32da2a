/*
 * Keeps one ArrayList, items, whose element type depends on the method used: continuations resumed
 * together, trim segments applied to a path, encoder entries searched by class, or values built
 * from a JSON array. Each method casts elements to its own type, so one instance should be filled
 * for only one of these uses.
 */
package app.push;

import android.graphics.Path;

import kotlin.collections.CollectionsKt;
import app.core.Unit;
import app.data.EncoderEntry;
import app.graphics.PathTrimmer;
import app.image.ImageResourceEncoder;
import app.json.JsonArray;
import app.json.JsonFields;
import app.json.JsonObject2;
import app.json.JsonValue;
import app.model.TrimSegment;
import app.random.ThreadLocalFactory;

import callbacks.MappedJsonValue;
import app.inapp.ModelMapper;

import com.urbanairship.json.JsonException;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

public final class ListenerRegistry {
    public final ArrayList items;

    /**
     * Every case creates an empty list, so any int argument yields the same empty registry.
     */
    public ListenerRegistry(int i) {
        switch (i) {
            case 1:
                this.items = new ArrayList();
                return;
            case 2:
                this.items = new ArrayList();
                return;
            case 4:
                this.items = new ArrayList();
                return;
            default:
                this.items = new ArrayList();
                return;
        }
    }

    public void resumeAll() {
        // Resuming and then clearing under the list's lock means each stored continuation is
        // resumed once and then dropped.
        synchronized (this.items) {
            ArrayList list = this.items;
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((Continuation) list.get(i)).resumeWith(Unit.INSTANCE);
            }
            this.items.clear();
        }
    }

    public void trimPath(Path path) {
        ArrayList arrayList = this.items;
        // Walks from the last segment to the first, skipping null or hidden ones; percent start
        // and end become fractions and degrees become turns, e.g. 25, 75, 90 pass 0.25, 0.75,
        // 0.25.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            TrimSegment segment = (TrimSegment) arrayList.get(size);
            ThreadLocalFactory pathMeasure = PathTrimmer.pathMeasure;
            if (segment != null && !segment.hidden) {
                PathTrimmer.trim(path, segment.start.floatValue() / 100.0f, segment.end.floatValue() / 100.0f, segment.offset.floatValue() / 360.0f);
            }
        }
    }

    public ImageResourceEncoder findByClass(Class cls) {
        // Locks the registry itself, not the list as resumeAll does; the first entry whose
        // resourceClass is cls or a supertype wins, so registration order matters, and null means
        // none matched.
        synchronized (this) {
            int size = this.items.size();
            for (int i = 0; i < size; i++) {
                EncoderEntry entry = (EncoderEntry) this.items.get(i);
                if (entry.resourceClass.isAssignableFrom(cls)) {
                    return entry.encoder;
                }
            }
            return null;
        }
    }

    /**
     * Leaves items null when icon_end is missing, so callers must check it; otherwise each array
     * value is wrapped in a MappedJsonValue, in a list presized from the array.
     */
    public ListenerRegistry(JsonObject2 jsonObject2) throws JsonException {
        ArrayList list;
        JsonArray iconEnd = JsonFields.optArray(jsonObject2, "icon_end");
        if (iconEnd != null) {
            list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iconEnd, 10));
            ArrayList values = iconEnd.values;
            int size = values.size();
            for (int i = 0; i < size; i++) {
                JsonValue jsonValue = (JsonValue) values.get(i);
                list.add(new MappedJsonValue(jsonValue, new ModelMapper(11)));
            }
        } else {
            list = null;
        }
        this.items = list;
    }
}
