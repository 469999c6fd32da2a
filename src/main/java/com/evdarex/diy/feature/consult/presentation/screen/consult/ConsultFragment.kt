/*
 * Shows a consultation screen that is either a native page or an embedded web page. onCreateView
 * assigns the view model, then builds a ComposeView whose content reads viewModel.loading: while
 * it is false, Content draws the top bar, an image, the expert cards from viewModel.cards and a
 * bottom button, and once it is true, WebViewContent shows a WebView. The WebView loads a URL
 * string resource and keeps links on one host inside itself. The view model must be assigned
 * before composition starts, since both composables read it.
 */
package com.evdarex.diy.feature.consult.presentation.screen.consult

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import app.ui.components.Text
import com.evdarex.diy.R

import base.BaseFragment

import com.bumptech.glide.d_2
import com.bumptech.glide.e_2
import com.google.android.gms.internal.measurement.G1_2
import com.google.android.gms.internal.measurement.y1_2
import com.launchdarkly.sdk.android.H_2

import components.PrimaryButton

import consult.ConsultAnalytics
import consult.ConsultRepository
import consult.ConsultViewModel
import consult.ConsultClickAction
import consult.MeetWithExpert
import androidx.compose.runtime.collectAsState

import modifiers.contentModifier

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

import screen.ScreenStateHolder

import theme.BackgroundPrimary
import theme.BackgroundSecondary

import toolbar.CloseNavigationIcon

class ConsultFragment : BaseFragment(), ScreenStateHolder {

    /**
     * Set only in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ConsultViewModel

    /**
     * Starts as null to satisfy ScreenStateHolder; nothing in this class writes to it.
     */
    override val contentState: MutableState<Any?> = mutableStateOf(null)

    private val analytics: ConsultAnalytics by inject()

    private val repository: ConsultRepository by inject()

    @Composable
    fun Content() {
        // A local copy, so the lambdas below all use the instance read at composition time.
        val viewModel = this.viewModel
        // Each time the consultation shows: its screen view (ConsultClickAction 0).
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { ConsultClickAction(0, this@ConsultFragment).invoke() }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundPrimary, RectangleShape)
        ) {
            G1_2.o(
                findNavController(),
                showNavigationIcon = true,
                onNavigationClick = { findNavController().popBackStack() },
                actions = {},
                title = { Text(R.string.consult_app_bar) }
            )

            // Insetting by the navigation bars keeps the bottom-aligned button above the system
            // navigation bar.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .windowInsetsPadding(WindowInsets.navigationBars)
            ) {
                // The 64dp bottom padding keeps content that grows to the Box's bottom above the
                // area where the button sits.
                Column(
                    modifier = Modifier
                        .padding(bottom = 64.dp)
                        .align(Alignment.TopCenter)
                ) {
                    Image(
                        painter = d_2.M(2131231161),
                        contentDescription = null,
                        modifier = Modifier.fillMaxWidth(),
                        contentScale = ContentScale.Fit
                    )

                    MeetWithExpert(viewModel.cards)
                }

                // It is declared after the Column in the same Box, so it is drawn over the
                // Column's lower part, pinned to the bottom edge.
                PrimaryButton(
                    text = e_2.y(2132017220),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                        .align(Alignment.BottomCenter),
                    onClick = ConsultClickAction(2, this@ConsultFragment)
                )
            }

            d_2.e(null)
        }
    }

    @Composable
    fun WebViewContent() {
        // The empty handler consumes system back, so back does nothing here; the top bar's icon is
        // the only way out.
        BackHandler {}

        // Both strings are read on every composition, but the client below captures consultHost
        // only once, when the factory runs.
        val consultUrl = e_2.y(2132018302)
        val consultHost = e_2.y(2132018303)

        val context = LocalContext.current
        // remember keeps one WebView across recompositions, so the loaded page and its history
        // survive, and the navigation click can query it.
        val webView = remember { WebView(context) }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundSecondary, RectangleShape)
        ) {

            // The close icon first steps back through the web history. It pops the fragment only
            // when the history is empty, for example right after the first page loads.
            H_2.h(
                2132017536,
                CloseNavigationIcon,
                onNavigationClick = {
                    if (webView.canGoBack()) webView.goBack() else findNavController().popBackStack()
                }
            )

            AndroidView(
                factory = {
                    webView.apply {
                        // The consultation page needs JavaScript and DOM storage enabled to run in
                        // the WebView.
                        settings.javaScriptEnabled = true
                        settings.domStorageEnabled = true

                        // Links outside the consultation host open in an external app
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView,
                                request: WebResourceRequest
                            ): Boolean {
                                // A URL stays in this WebView only when its host is the
                                // consultation host; returning false lets the WebView load it
                                // itself.
                                if (request.url.host.equals(consultHost, ignoreCase = true)) return false
                                // Other hosts, and URLs with no host (String?.equals returns false
                                // for a null host), go to whatever app handles ACTION_VIEW. If no
                                // app can handle the URL, ActivityNotFoundException is thrown.
                                startActivity(Intent(Intent.ACTION_VIEW, request.url))
                                // Returning true tells the WebView not to load the URL itself.
                                return true
                            }
                        }

                        // The URL loads only in the factory, and update is empty, so
                        // recompositions never reload the page.
                        loadUrl(consultUrl)
                    }
                },
                modifier = Modifier
                    .contentModifier()
                    .fillMaxSize()
                    .imePadding(),
                update = {}
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned before setContent, so the first composition can read the lateinit field.
        viewModel = getViewModel()

        // The ComposeView is the fragment's whole view hierarchy. Switching between the two
        // screens happens in composition, with no navigation involved.
        return ComposeView(requireContext()).apply {
            setContent {
                // Booking sets loading; the consultation site then opens in the WebView. (Inside
                // apply, a bare Content() would be the ComposeView's own.)
                if (viewModel.loading.collectAsState().value) WebViewContent() else this@ConsultFragment.Content()
            }
        }
    }
}
