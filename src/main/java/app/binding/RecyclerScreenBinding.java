/*
 * Binds a screen layout built around a RecyclerView, looking up a content layout, an action
 * button, a header image, an included section, the list and two text views under a
 * ConstraintLayout root. The included section is itself bound by passing its view to
 * BlankLayoutBinding.bind, so that nested binding's own checks run in the middle of this chain.
 * Any missing view stops the chain with a NullPointerException naming the id being looked for at
 * that point.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.go.tou.uicomponents.GTUButton;

/**
 * View binding for a layout with a RecyclerView and an included section.
 */
public final class RecyclerScreenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GTUButton actionButton;

    @NonNull
    public final ImageView headerImage;

    /**
     * Nested binding for the included layout, created from the view carrying the included-section
     * id rather than held as a raw View.
     */
    @NonNull
    public final BlankLayoutBinding includedSection;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    private RecyclerScreenBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout contentLayout,
                                  @NonNull GTUButton actionButton,
                                  @NonNull ImageView headerImage,
                                  @NonNull BlankLayoutBinding includedSection,
                                  @NonNull RecyclerView listView,
                                  @NonNull TextView firstText,
                                  @NonNull TextView secondText) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.headerImage = headerImage;
        this.includedSection = includedSection;
        this.listView = listView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @NonNull
    public static RecyclerScreenBinding bind(@NonNull View rootView) {
        int id;
        // Unlike the card and detail bindings, contentLayout here is a child found by its own id,
        // not the root.
        id = ResourceIds.recyclerContentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            id = ResourceIds.recyclerActionButton;
            GTUButton actionButton = (GTUButton) ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = ResourceIds.recyclerHeaderImage;
                ImageView headerImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (headerImage != null) {
                    id = ResourceIds.recyclerIncludedSection;
                    View includedView = ViewBindings.findChildViewById(rootView, id);
                    if (includedView != null) {
                        // Runs before the list and text lookups; if BlankLayoutBinding.bind
                        // throws, that exception propagates and the later lookups never happen.
                        BlankLayoutBinding includedSection = BlankLayoutBinding.bind(includedView);
                        id = ResourceIds.recyclerListView;
                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (listView != null) {
                            id = ResourceIds.recyclerFirstText;
                            TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (firstText != null) {
                                // The second text is found under the sharedText id, the same id
                                // SummaryPanelBinding uses for its fifth label.
                                id = ResourceIds.sharedText;
                                TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (secondText != null) {
                                    return new RecyclerScreenBinding(
                                            (ConstraintLayout) rootView,
                                            contentLayout,
                                            actionButton,
                                            headerImage,
                                            includedSection,
                                            listView,
                                            firstText,
                                            secondText
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the id of the lookup that failed; an exception thrown from the nested
        // bind never reaches this line.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
