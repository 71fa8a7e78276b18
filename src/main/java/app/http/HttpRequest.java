/*
 * Holds an HTTP request's URL, method, headers, body and tags, and renders them as one readable
 * line in toString. The constructor only checks that method is non-null. cacheControl starts null
 * and is the only mutable field.
 */
package app.http;

import app.debug.ui.ComposeScreensKt;

import java.util.Iterator;
import java.util.Map;

import common.IndexChecks;
import pairs.CategoryLabel;

public final class HttpRequest {
	public final RequestUrl url;
	public final String method;
	public final HeaderList headers;
	public final RequestPayload body;

	public final Map tags;
	public CachePolicy cacheControl;

	public HttpRequest(RequestUrl url, String method, HeaderList headers, RequestPayload body, Map tags) {
		ComposeScreensKt.checkParameterNotNull(method, "method");
		this.url = url;
		this.method = method;
		this.headers = headers;
		this.body = body;
		this.tags = tags;
	}

	@Override public String toString() {
		StringBuilder result = new StringBuilder();
		result.append("Request{method=");
		result.append(method);
		result.append(", url=");
		result.append(url);
		// namesAndValues stores names and values alternately, so half its length is the header
		// count, and with none the section is omitted; example output: Request{method=GET,
		// url=..., headers=[Accept:text/html]}.
		if (headers.namesAndValues.length / 2 != 0) {
			result.append(", headers=[");
			int count = 0;
			Iterator iterator = headers.iterator();
			while (iterator.hasNext()) {
				Object header = iterator.next();
				int i = count++;
				// count wrapping past Integer.MAX_VALUE would make i negative, which raises an
				// index-overflow error through IndexChecks.
				if (i < 0) {
					IndexChecks.throwIndexOverflow();
					throw null;
				}
				// Each header arrives as a pair whose first part is the name and second the value,
				// printed as name:value.
				CategoryLabel header2 = (CategoryLabel) header;
				String name = (String) header2.first;
				String value = (String) header2.second;
				if (i > 0) {
					result.append(", ");
				}
				result.append(name).append(':').append(value);
			}
			result.append(']');
		}
		if (!tags.isEmpty()) {
			result.append(", tags=").append(tags);
		}
		result.append('}');
		String builder = result.toString();
		ComposeScreensKt.throwNullConcat(builder, "StringBuilder().apply(builderAction).toString()");
		return builder;
	}
}
