/*
 * Reads a store rating by loading the store page with Jsoup and scanning elements with the htlgb
 * class for a short decimal value. Every failure, network or parsing, resolves to 0.0 rather than
 * an error.
 */
package app.account;

import java.util.ArrayList;
import java.util.List;

public final class ScoreSource<T> implements io.reactivex.SingleOnSubscribe<Double> {
    public final AccountViewModel2 $viewModel;

    public ScoreSource(AccountViewModel2 accountViewModel2) {
        this.$viewModel = accountViewModel2;
    }

    // Emits each three-character "x.y" value found on the store page, then 0.0.
    @Override
    public final void subscribe(io.reactivex.SingleEmitter<Double> emitter) {
        try {
            org.jsoup.Connection connection = org.jsoup.Jsoup.connect(this.$viewModel.storeUrl);
            org.jsoup.nodes.Document document = connection.get();
            org.jsoup.helper.Validate.notEmpty("htlgb");
            ArrayList elements = org.jsoup.select.Collector.collect(new org.jsoup.select.Evaluator.Class("htlgb"), document);
            // Pages with three or fewer such elements are skipped and yield 0.0.
            if (elements.size() > 3) {
                for (Object element : elements) {
                    String text = ((org.jsoup.nodes.Element) element).text();
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(text, "text");
                    List split = kotlin.text.StringsKt.split(text, new String[]{"."}, false, 0);
                    // Example: "4.5" has length 3 and splits into two parts, so it parses to 4.5;
                    // a Single keeps only its first onSuccess, so later matches and the final 0.0
                    // are ignored.
                    if (text.length() == 3 && split.size() == 2) {
                        emitter.onSuccess(Double.parseDouble(text));
                    }
                }
            }
            emitter.onSuccess(Double.valueOf(0.0d));
        } catch (Exception unused) {
            emitter.onSuccess(Double.valueOf(0.0d));
        }
    }
}
