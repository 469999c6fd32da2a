package features

import com.evdarex.diy.R

/** The app's feature pages in their order, as the feature pager shows them (consult.CollectionPagerContent case 2): title, text and picture. */
enum class FeaturePage(val titleRes: Int, val descriptionRes: Int, val imageRes: Int) {
    FIND_COLORS(R.string.feature_title_1, R.string.feature_subtitle_1, R.drawable.feature_img_1),
    TRY_COLORS(R.string.feature_title_2, R.string.feature_subtitle_2, R.drawable.feature_img_2),
    ORDER_SAMPLES(R.string.feature_title_3, R.string.feature_subtitle_3, R.drawable.feature_img_3),
}
