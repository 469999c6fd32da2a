// Stand-in for a renamed Airship automation name (not served here): the settings a prepared
// schedule runs with (app/colordetail/ScreenLambda.kt case 22 builds a Schedule with them).
package app.schedulingconfig

class ScheduleConfig
