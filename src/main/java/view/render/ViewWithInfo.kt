/*
 * Wraps a JsonModelConverter in a labeled model whose text comes from its LabelInfo. describe and
 * titleFor both read that LabelInfo, and createView renders an InfoView bound to this model,
 * carrying this model's id.
 */
package view.render

import android.content.Context
import android.view.View
import callbacks.InfoLambda
import environment.ModelEnvironment
import info.LabelInfo
import labels.LabelTypes
import layoutstate.StateSource
import model.ViewData
import ui.pager.InfoView
import viewutil.TextResolver

class ViewWithInfo(
  viewInfo: LabelInfo,
  val view: JsonModelConverter,
  stateSource: StateSource,
  environment: ModelEnvironment,
  properties: ModelProperties
) : LabeledModel(viewInfo, stateSource, environment, properties) {

  /**
   * The value is captured once, at construction, from the wrapped view's flag.
   */
  override val isSelectable: Boolean = this.view.isSelectable

  override fun describe(context: Context): String {
    val labelInfo = this.viewInfo as LabelInfo
    val function: (Any?) -> Any?
    if (labelInfo.text == null && labelInfo.icon == null) {
      val typeNames = LabelTypes.toNames(labelInfo.kind)
      function = ListLabelLambda(0, typeNames)
    } else {
      function = InfoLambda(22, labelInfo)
    }
    return function(context) as String
  }

  override fun createView(context: Context, data: ViewData, config: ViewConfig?): View {
    val view = InfoView(context, this, data, config)
    view.id = this.id
    return view
  }

  /**
   * Resolves the view's text; falls back to the name of the view type.
   */
  override fun titleFor(context: Context): String {
    val labelInfo = this.viewInfo as LabelInfo
    val customTitle = TextResolver.resolve(context, labelInfo.text, labelInfo.icon)

    if (customTitle != null) {
      return customTitle
    }

    val typeString = labelInfo.common.type.name
    return typeString
  }
}
