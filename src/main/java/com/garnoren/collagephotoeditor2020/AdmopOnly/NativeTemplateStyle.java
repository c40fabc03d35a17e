/*
 * An empty value type: the builder takes no settings, and build always returns a new instance.
 */
package com.garnoren.collagephotoeditor2020.AdmopOnly;

/**
 * The look of a TemplateView. The app only uses the default one, which keeps the template's own.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
