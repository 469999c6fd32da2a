/*
 * Holds the consult screen's three injected dependencies, a loading flag that starts at false, and
 * a fixed list of four cards. Each card pairs a title and subtitle string resource with a drawable
 * resource.
 */
package consult;

import androidx.lifecycle.ViewModel;

import com.evdarex.diy.R;

import kotlin.Pair;

import java.util.List;

import k40.r_2;

import resources.ResourceProvider;

import n50.j1_2;
import n50.n_2;

import app.build.NetworkAvailability;

import state.ThemeStore;

public final class ConsultViewModel extends ViewModel {
    public final NetworkAvailability repository;
    public final ResourceProvider tracker;
    public final ThemeStore settings;
    public final j1_2<Boolean> loading;
    public final List<Pair<Pair<Integer, Integer>, Integer>> cards;

    /**
     * Parameter names and field names are crossed. The ThemeStore parameter named tracker is
     * stored in settings, and the ResourceProvider named settings is stored in tracker.
     */
    public ConsultViewModel(NetworkAvailability repository, ThemeStore tracker, ResourceProvider settings) {
        this.repository = repository;
        this.tracker = settings;
        this.settings = tracker;
        this.loading = n_2.c(Boolean.FALSE);
        // Each entry reads as ((title, subtitle), icon). For example, card 1 gives
        // vcc_card_1_title as first.first, vcc_card_1_subtitle as first.second and add_image_32 as
        // second.
        this.cards = r_2.g(new Pair[]{
                new Pair(new Pair(R.string.vcc_card_0_title, R.string.vcc_card_0_subtitle), R.drawable.calendar_32),
                new Pair(new Pair(R.string.vcc_card_1_title, R.string.vcc_card_1_subtitle), R.drawable.add_image_32),
                new Pair(new Pair(R.string.vcc_card_2_title, R.string.vcc_card_2_subtitle), R.drawable.chat_conversation_32),
                new Pair(new Pair(R.string.vcc_card_3_title, R.string.vcc_card_3_subtitle), R.drawable.swatches_32)
        });
    }
}
