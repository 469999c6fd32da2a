// Stand-in for the Adyen checkout SDK's analytics manager (renamed; not served here, and nothing is
// sent): what a component is made with.
package xf

class b(
    val dispatcher: q10.b,
    val flowScope: qa.d_2,
    val coroutineScope: qa.d_2,
    val remoteDataStore: na.r_2,
    val setupProvider: b7.a_2,
    val localDataStore: po.b,
)
