package app.colorlist

/** What a tile shows (app/colordetail/ComposeContentLambda2.kt case 10): its number and details. */
class ShopInformation(val number: String, val details: String)
