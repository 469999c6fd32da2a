// Stand-in for the Airship SDK's layout view infos (not served here): each view type's info, holding its JSON.
package layoutinfo

import jsonmodel.JsonMap
import layoutviews.ViewInfo

/**
 * Each info here only keeps its JSON and reads no field of it, unlike Airship's view infos, which
 * parse their properties when built and throw when a required field is missing.
 */
class ContainerInfo(json: JsonMap) : ViewInfo(json)

class LinearLayoutInfo(json: JsonMap) : ViewInfo(json)

class ScrollLayoutInfo(json: JsonMap) : ViewInfo(json)

class EmptyViewInfo(json: JsonMap) : ViewInfo(json)

class WebViewInfo(json: JsonMap) : ViewInfo(json)

class MediaInfo(json: JsonMap) : ViewInfo(json)

class LabelInfo(json: JsonMap) : ViewInfo(json)

class LabelButtonInfo(json: JsonMap) : ViewInfo(json)

class ImageButtonInfo(json: JsonMap) : ViewInfo(json)

class ButtonLayoutInfo(json: JsonMap) : ViewInfo(json)

class CustomViewInfo(json: JsonMap) : ViewInfo(json)

class PagerControllerInfo(json: JsonMap) : ViewInfo(json)

class PagerInfo(json: JsonMap) : ViewInfo(json)

class PagerIndicatorInfo(json: JsonMap) : ViewInfo(json)

class StoryIndicatorInfo(json: JsonMap) : ViewInfo(json)

class FormControllerInfo(json: JsonMap) : ViewInfo(json)

class NpsFormControllerInfo(json: JsonMap) : ViewInfo(json)

class CheckboxControllerInfo(json: JsonMap) : ViewInfo(json)

class CheckboxInfo(json: JsonMap) : ViewInfo(json)

class ToggleInfo(json: JsonMap) : ViewInfo(json)

class BasicToggleLayoutInfo(json: JsonMap) : ViewInfo(json)

class CheckboxToggleLayoutInfo(json: JsonMap) : ViewInfo(json)

class RadioInputToggleLayoutInfo(json: JsonMap) : ViewInfo(json)

class RadioInputControllerInfo(json: JsonMap) : ViewInfo(json)

class RadioInputInfo(json: JsonMap) : ViewInfo(json)

class TextInputInfo(json: JsonMap) : ViewInfo(json)

class ScoreInfo(json: JsonMap) : ViewInfo(json)

class StateControllerInfo(json: JsonMap) : ViewInfo(json)

class IconViewInfo(json: JsonMap) : ViewInfo(json)

class ScoreControllerInfo(json: JsonMap) : ViewInfo(json)

class ScoreToggleLayoutInfo(json: JsonMap) : ViewInfo(json)

class StackImageButtonInfo(json: JsonMap) : ViewInfo(json)
