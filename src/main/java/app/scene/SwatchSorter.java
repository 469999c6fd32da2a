/*
 * Static helpers for the visualizer's scene list. createVisualizerState builds a fresh state from
 * the stock interior views, optionally the exterior views, and an optional user photo placed
 * first. The two sort methods regroup an existing scene list by image source and scene kind.
 * Neither sort modifies its input: each scans it three times into separate buckets and joins them.
 */
package app.scene;

import app.dalroren.SceneKind;
import app.dalroren.VisualizerImage;
import app.dalroren.VisualizerScene;
import app.collections.ComposableLambda;
import app.image.UserImage;
import app.visualizer.ExteriorViews;
import app.visualizer.InteriorViews;
import app.visualizer.ViewMode;
import app.visualizer.model.ImageSourceType;

import collections.CollectionUtils;
import kotlin.collections.EmptyList;
import collections.ListUtils;

import java.util.ArrayList;
import java.util.List;

import shared.ContentLambda;

import java.util.UUID;

public abstract class SwatchSorter {
    /**
     * Created in the static block below, so all users share one instance.
     */
    public static final ComposableLambda sharedConfig;

    static {
        ContentLambda contentLambda = new ContentLambda(18, (byte) 0);
        sharedConfig = new ComposableLambda(-1502798441, contentLambda, false);
    }

    /** Orders scenes as: non-stock images, stock exterior scenes, stock interior scenes. */
    public static ArrayList<VisualizerScene> sortExteriorFirst(List<VisualizerScene> list) {
        ArrayList arrayList = new ArrayList();
        // Bucket one holds every scene whose image is not Stock, whatever its kind, in input
        // order.
        for (Object obj : list) {
            VisualizerScene visualizerScene = (VisualizerScene) obj;
            if (visualizerScene.getImage().getType() != ImageSourceType.Stock) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : list) {
            VisualizerScene visualizerScene2 = (VisualizerScene) obj2;
            // A Stock scene whose kind is neither Interior nor Exterior falls into no bucket and
            // is absent from the result.
            if (visualizerScene2.getImage().getType() == ImageSourceType.Stock && visualizerScene2.getType() == SceneKind.Interior) {
                arrayList2.add(obj2);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : list) {
            VisualizerScene visualizerScene3 = (VisualizerScene) obj3;
            if (visualizerScene3.getImage().getType() == ImageSourceType.Stock && visualizerScene3.getType() == SceneKind.Exterior) {
                arrayList3.add(obj3);
            }
        }
        // Example: [stock exterior A, user U, stock interior B, stock exterior C] gives [U, A, C,
        // B]. Order inside each bucket follows the input.
        return ListUtils.plus(ListUtils.plus(arrayList, arrayList3), arrayList2);
    }

    public static VisualizerState createVisualizerState(boolean includeExterior, UserImage userImage) {
        Iterable<VisualizerImage> iterableGroupsForView = InteriorViews.INSTANCE.groupsForView(ViewMode.VISUALIZE);
        // The list is presized from the view groups. Each scene gets the result of copy with the
        // image's own type and data, not the original image object.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableGroupsForView, 10));
        for (VisualizerImage visualizerImage2 : iterableGroupsForView) {
            arrayList.add(new VisualizerScene(null, visualizerImage2.copy(visualizerImage2.getType(), visualizerImage2.getData()), SceneKind.Interior, null));
        }
        ArrayList scenes = ListUtils.toMutableList(arrayList);
        // Exterior scenes are appended only after all interior ones.
        if (includeExterior) {
            Iterable<VisualizerImage> iterableGroupsForView2 = ExteriorViews.INSTANCE.groupsForView(ViewMode.VISUALIZE);
            ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterableGroupsForView2, 10));
            for (VisualizerImage visualizerImage4 : iterableGroupsForView2) {
                arrayList2.add(new VisualizerScene(null, visualizerImage4.copy(visualizerImage4.getType(), visualizerImage4.getData()), SceneKind.Exterior, null));
            }
            scenes.addAll(arrayList2);
        }
        // The user's photo goes in at index 0 as a File image of kind Interior, ahead of every
        // stock scene. For example, 3 interior and 2 exterior views plus a photo give 6 scenes
        // with the photo first.
        if (userImage != null) {
            scenes.add(0, new VisualizerScene(null, new VisualizerImage(ImageSourceType.File, userImage.getPath()), SceneKind.Interior, null));
        }
        // Each call makes a new random UUID string for the first argument. The fourth argument
        // starts empty, and includeExterior is passed through as the last argument.
        return new VisualizerState(UUID.randomUUID().toString(), 0, scenes, EmptyList.INSTANCE, userImage, false, includeExterior);
    }

    /** Orders scenes as: non-stock images, stock interior scenes, stock exterior scenes. */
    public static ArrayList<VisualizerScene> sortInteriorFirst(List<VisualizerScene> list) {
        ArrayList arrayList = new ArrayList();
        for (Object obj : list) {
            VisualizerScene visualizerScene = (VisualizerScene) obj;
            if (visualizerScene.getImage().getType() != ImageSourceType.Stock) {
                arrayList.add(obj);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj2 : list) {
            VisualizerScene visualizerScene2 = (VisualizerScene) obj2;
            if (visualizerScene2.getImage().getType() == ImageSourceType.Stock && visualizerScene2.getType() == SceneKind.Interior) {
                arrayList2.add(obj2);
            }
        }
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : list) {
            VisualizerScene visualizerScene3 = (VisualizerScene) obj3;
            if (visualizerScene3.getImage().getType() == ImageSourceType.Stock && visualizerScene3.getType() == SceneKind.Exterior) {
                arrayList3.add(obj3);
            }
        }
        // The same input as in the example above gives [U, B, A, C], with interior stock before
        // exterior stock.
        return ListUtils.plus(ListUtils.plus(arrayList, arrayList2), arrayList3);
    }
}
