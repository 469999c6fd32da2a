// Stand-in for the Airship SDK's FCM push provider (Airship is not served here): the provider a push came
// through, named by its class.
package com.urbanairship.push.fcm

class FcmPushProvider
