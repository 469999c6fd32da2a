// Stand-in for a renamed settings key: the name its value is stored under.
package settings

class SettingKey(val name: String)
