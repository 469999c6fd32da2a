package com.evdarex.diy.service.aem.data

import app.aem.AemContentApi
import quavetec.QuaveTecSource
import color.trends.QuaveTecLoader
import com.evdarex.diy.core.data.retrofit.AppRetrofitProvider
import com.evdarex.diy.core.data.retrofit.RetrofitProviderType
import app.config.ClientHolder
import net.HeaderInterceptor as FeatureFlagsInterceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dataModule = module {

    // Builds the AEM content API from the AEM_API Retrofit instance
    single<AemContentApi> {
        get<AppRetrofitProvider>().get(RetrofitProviderType.AEM_API)
            .create(AemContentApi::class.java)
    }

    single<QuaveTecSource> {
        // Four constructor arguments are resolved by type from this graph, so each needs one
        // binding.
        QuaveTecLoader(get(), get(), get(), get())
    }

    // Image loading client: the shared OkHttp client plus the feature flags interceptor
    single(named("CoilClient")) {
        // newBuilder shares the base client's pool and dispatcher; the interceptor goes only on
        // this copy.
        get<OkHttpClient>().newBuilder()
            .addInterceptor(FeatureFlagsInterceptor(get<app.version.FeatureFlags>()))
            .build()
    }

    single {
        // Named lookup is needed: an unqualified get() would yield the shared client without the
        // interceptor.
        ClientHolder(get(named("CoilClient")))
    }
}
