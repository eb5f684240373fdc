// Stand-in for com.app.hubert.guide.NewbieGuide (not served by any registry): builds a guide of pages
// shown over a fragment's activity once per label; a label already shown is not shown again.
package com.app.hubert.guide;

import androidx.fragment.app.Fragment;

import com.app.hubert.guide.core.Controller;
import com.app.hubert.guide.model.GuidePage;

import java.util.ArrayList;
import java.util.List;

public class NewbieGuide {

    public static Builder with(Fragment fragment) {
        return new Builder(fragment);
    }

    public static class Builder {
        private final Fragment fragment;
        private final List<GuidePage> pages = new ArrayList<>();
        private String label;

        Builder(Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder setLabel(String label) {
            this.label = label;
            return this;
        }

        public Builder addGuidePage(GuidePage page) {
            pages.add(page);
            return this;
        }

        // Shown once the fragment's views are laid out, so the highlights have their places.
        public Controller show() {
            if (label == null) {
                throw new IllegalArgumentException("the guide needs a label");
            }
            Controller controller = new Controller(fragment.requireActivity(), label, pages);
            fragment.requireActivity().getWindow().getDecorView().post(controller::show);
            return controller;
        }
    }
}
