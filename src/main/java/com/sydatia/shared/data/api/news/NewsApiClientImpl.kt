/*
 * Fetches news stories over HTTP and filters the iframes embedded in story bodies. Both fetch
 * methods send a GET to the same stories endpoint inside flattenedApiCall and decode the reply
 * into NewsApiModel. fetchNewsStory keeps only the first story and passes its body through
 * stripNonAllowedIframes. That method uses hostOf and hostMatches to replace each iframe with the
 * IFRAME_HTML template or drop it.
 */
package com.sydatia.shared.data.api.news

import com.sydatia.shared.data.api.base.ApiConstants
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.base.BaseApi
import com.sydatia.shared.data.api.news.model.NewsApiModel
import com.sydatia.shared.data.api.news.model.NewsStoryApiModel
import com.sydatia.shared.utils.getBaseUrl
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.Url
import io.ktor.http.contentType
import io.ktor.http.userAgent

class NewsApiClientImpl(
    val client: HttpClient
) : BaseApi(), NewsApiClient {

    /**
     * The story is taken with first(), so a reply with no stories throws inside the
     * flattenedApiCall block. A null body is treated as empty before sanitising.
     */
    override suspend fun fetchNewsStory(storyId: Int): ApiResult<NewsStoryApiModel> {
        return flattenedApiCall {
            val params = mutableMapOf(
                "format" to "json",
                "story_id" to storyId.toString(),
                "body_include" to "div,link,img,h4,h3,h2,h1,ul,li,blockquote,iframe"
            )
            val extraHeaders = emptyMap<String, String>()

            client.get {
                url(getBaseUrl() + "api/stories_xml")
                contentType(ContentType.Application.Json)
                userAgent("com.example.sportsapp")
                extraHeaders.forEach { (key, value) -> header(key, value) }
                // Each map entry becomes a query parameter, so the numeric id is sent as text.
                params.forEach { (key, value) -> parameter(key, value) }
                // Re-apply the builder's current body together with its type info
                setBody(body)
            }.body<NewsApiModel>().let { apiModel ->
                apiModel.stories.first().let { story ->
                    story.copy(bodyText = stripNonAllowedIframes(story.bodyText.orEmpty()))
                }
            }
        }
    }

    /**
     * Same request as fetchNewsStory, but filtered by sport_id and returned whole, with no iframe
     * filtering.
     */
    override suspend fun fetchRelatedNews(sportId: Int): ApiResult<NewsApiModel> {
        return flattenedApiCall {
            val params = mutableMapOf(
                "format" to "json",
                "sport_id" to sportId.toString()
            )
            val extraHeaders = emptyMap<String, String>()

            client.get {
                url(getBaseUrl() + "api/stories_xml")
                contentType(ContentType.Application.Json)
                userAgent("com.example.sportsapp")
                extraHeaders.forEach { (key, value) -> header(key, value) }
                params.forEach { (key, value) -> parameter(key, value) }
                // Re-apply the builder's current body together with its type info
                setBody(body)
            }.body<NewsApiModel>()
        }
    }

    /**
     * Only matched iframes are rewritten. Text outside them comes back unchanged.
     */
    fun stripNonAllowedIframes(html: String): String {
        // Allowed iframe sources
        val allowedSources = "youtube.com, youtu.be".split(",").map { it.trim() }.toMutableList()
        // The scheme is removed so this compares like the bare hosts that hostOf returns.
        val baseUrlHost = "https://athletics.example".removePrefix("https://").removePrefix("http://")
        allowedSources.add(baseUrlHost)

        // Match <iframe ...>...</iframe>, capture src in group(1)
        val iframeRegex = Regex(
            pattern = """<iframe[^>]*src=["']([^"']*)["'][^>]*>.*?</iframe>""",
            option = RegexOption.IGNORE_CASE
        )

        val sanitized = iframeRegex.replace(html) { matchResult ->
            // captured src
            val src = matchResult.groups[1]?.value.orEmpty()
            val srcHost = hostOf(src)

            if (srcHost != null && allowedSources.any { hostMatches(srcHost, it) }) {
                // Only the base host and its subdomains get the fragment added. Other allowed
                // hosts keep src unchanged.
                val newUrl = if(hostMatches(srcHost, baseUrlHost)) {
                    // Append no-tracking params for URLs from the base host
                    src + "#tcm-regime=sydatia-notrack&log=*"
                } else {
                    src
                }

                // Source is allowed - replace the iframe tag with our template
                ApiConstants.IFRAME_HTML.replace("{videoUrl}", newUrl)
            } else {
                // Not allowed - remove the entire <iframe> tag
                ""
            }
        }

        return sanitized
    }

    /**
     * A protocol-relative src such as "//youtu.be/x" gets https added so it parses to host
     * "youtu.be". Unparsable input, a scheme other than http or https, or an empty host yields
     * null, and the caller then drops the iframe.
     */
    private fun hostOf(src: String): String? {
        val normalized = if (src.startsWith("//")) "https:$src" else src
        val parsed = runCatching { Url(normalized) }.getOrNull() ?: return null
        val scheme = parsed.protocol.name.lowercase()
        if (scheme != "http" && scheme != "https") return null
        return parsed.host.lowercase().takeIf { it.isNotEmpty() }
    }

    /**
     * Accepts the exact host or any subdomain. "m.youtube.com" matches "youtube.com", but
     * "notyoutube.com" does not because the suffix must begin with a dot.
     */
    private fun hostMatches(host: String, allowed: String): Boolean {
        val allowedHost = allowed.lowercase()
        return host == allowedHost || host.endsWith(".$allowedHost")
    }
}
