// Stand-in for the Airship SDK (com.urbanairship, not served here): the in-app landing page and
// schedule actions, each handing its value on to the suspending block it was made with.
package com.urbanairship.iam.actions

class LandingPageAction(@JvmField val a: Function2<Any?, Any?, Any?>)

class ScheduleAction(@JvmField val a: Function2<Any?, Any?, Any?>)
