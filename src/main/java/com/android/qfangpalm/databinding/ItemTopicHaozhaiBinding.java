/*
 * Holds typed references to the 22 child views of an item_topic_haozhai tree, whose top view must
 * be a RelativeLayout. Inflating builds the tree and passes it to bind. bind looks up each child
 * by ID in alphabetical order of its reported name and throws on the first miss, so a built
 * instance never has a null field. The fields are a cover image, the LottieAnimationView vr, a
 * label container, text fields for title, house type and prices, and five LinearLayouts named
 * light, park, school, tax and traffic. Each of those five has a label TextView and a content
 * TextView of the same name.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;

/** View binding for the item_topic_haozhai layout. */
public final class ItemTopicHaozhaiBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, with the ViewBinding return type narrowed to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as LottieAnimationView from the Lottie library even though its ID, iv_vr, has an
   * image-view prefix; code using it gets that class's API.
   */
  @NonNull
  public final LottieAnimationView vr;

  /**
   * Bound to ll_light; park, school, tax and traffic follow the same ll_ pattern.
   */
  @NonNull
  public final LinearLayout light;

  @NonNull
  public final LinearLayout park;

  @NonNull
  public final LinearLayout school;

  @NonNull
  public final LinearLayout tax;

  @NonNull
  public final LinearLayout traffic;

  /**
   * Bound to llayout_label and reported as llayoutLabel, so the field name reads the other way
   * round.
   */
  @NonNull
  public final LinearLayout labelLayout;

  @NonNull
  public final TextView houseType;

  /**
   * Label fields map to IDs with no suffix (lightLabel to tv_light), and content fields map to IDs
   * ending in _content (lightContent to tv_light_content). The same holds for park, school, tax
   * and traffic.
   */
  @NonNull
  public final TextView lightLabel;

  @NonNull
  public final TextView lightContent;

  @NonNull
  public final TextView parkLabel;

  @NonNull
  public final TextView parkContent;

  @NonNull
  public final TextView schoolLabel;

  @NonNull
  public final TextView schoolContent;

  @NonNull
  public final TextView taxLabel;

  @NonNull
  public final TextView taxContent;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView trafficLabel;

  @NonNull
  public final TextView trafficContent;

  @NonNull
  public final TextView unitPrice;

  /**
   * Parameters come in the order bind finds the views. Most are TextViews, so swapping two here or
   * in the call from bind still compiles but binds the wrong views; change both together.
   */
  private ItemTopicHaozhaiBinding(@NonNull RelativeLayout root, @NonNull ImageView cover,
      @NonNull LottieAnimationView vr, @NonNull LinearLayout light, @NonNull LinearLayout park,
      @NonNull LinearLayout school, @NonNull LinearLayout tax, @NonNull LinearLayout traffic,
      @NonNull LinearLayout labelLayout, @NonNull TextView houseType, @NonNull TextView lightLabel,
      @NonNull TextView lightContent, @NonNull TextView parkLabel, @NonNull TextView parkContent,
      @NonNull TextView schoolLabel, @NonNull TextView schoolContent, @NonNull TextView taxLabel,
      @NonNull TextView taxContent, @NonNull TextView title, @NonNull TextView totalPrice,
      @NonNull TextView trafficLabel, @NonNull TextView trafficContent,
      @NonNull TextView unitPrice) {
    this.root = root;
    this.cover = cover;
    this.vr = vr;
    this.light = light;
    this.park = park;
    this.school = school;
    this.tax = tax;
    this.traffic = traffic;
    this.labelLayout = labelLayout;
    this.houseType = houseType;
    this.lightLabel = lightLabel;
    this.lightContent = lightContent;
    this.parkLabel = parkLabel;
    this.parkContent = parkContent;
    this.schoolLabel = schoolLabel;
    this.schoolContent = schoolContent;
    this.taxLabel = taxLabel;
    this.taxContent = taxContent;
    this.title = title;
    this.totalPrice = totalPrice;
    this.trafficLabel = trafficLabel;
    this.trafficContent = trafficContent;
    this.unitPrice = unitPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTopicHaozhaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicHaozhaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and addView does the attaching, so the returned
    // root is always this layout's top view.
    View root = inflater.inflate(R.layout.item_topic_haozhai, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicHaozhaiBinding bind(@NonNull View rootView) {
    // Name of the view that was looked up last; reported if it is missing.
    String id;
    // Each step sets id before its lookup, so a break leaves id naming the view that was missing,
    // and only the first miss is reported. Example: if tv_tax and tv_title are both absent, the
    // fifteen earlier lookups succeed, the sixteenth breaks, and the message ends in tvTax.
    missingId: {
      id = "ivCover";
      ImageView cover = rootView.findViewById(R.id.iv_cover);
      if (cover == null) {
        break missingId;
      }

      id = "ivVr";
      LottieAnimationView vr = rootView.findViewById(R.id.iv_vr);
      if (vr == null) {
        break missingId;
      }

      id = "llLight";
      LinearLayout light = rootView.findViewById(R.id.ll_light);
      if (light == null) {
        break missingId;
      }

      id = "llPark";
      LinearLayout park = rootView.findViewById(R.id.ll_park);
      if (park == null) {
        break missingId;
      }

      id = "llSchool";
      LinearLayout school = rootView.findViewById(R.id.ll_school);
      if (school == null) {
        break missingId;
      }

      id = "llTax";
      LinearLayout tax = rootView.findViewById(R.id.ll_tax);
      if (tax == null) {
        break missingId;
      }

      id = "llTraffic";
      LinearLayout traffic = rootView.findViewById(R.id.ll_traffic);
      if (traffic == null) {
        break missingId;
      }

      id = "llayoutLabel";
      LinearLayout labelLayout = rootView.findViewById(R.id.llayout_label);
      if (labelLayout == null) {
        break missingId;
      }

      id = "tvHouseType";
      TextView houseType = rootView.findViewById(R.id.tv_house_type);
      if (houseType == null) {
        break missingId;
      }

      // Lookups follow alphabetical reported names rather than feature groups, so the traffic
      // label and content are found after title and total price.
      id = "tvLight";
      TextView lightLabel = rootView.findViewById(R.id.tv_light);
      if (lightLabel == null) {
        break missingId;
      }

      id = "tvLightContent";
      TextView lightContent = rootView.findViewById(R.id.tv_light_content);
      if (lightContent == null) {
        break missingId;
      }

      id = "tvPark";
      TextView parkLabel = rootView.findViewById(R.id.tv_park);
      if (parkLabel == null) {
        break missingId;
      }

      id = "tvParkContent";
      TextView parkContent = rootView.findViewById(R.id.tv_park_content);
      if (parkContent == null) {
        break missingId;
      }

      id = "tvSchool";
      TextView schoolLabel = rootView.findViewById(R.id.tv_school);
      if (schoolLabel == null) {
        break missingId;
      }

      id = "tvSchoolContent";
      TextView schoolContent = rootView.findViewById(R.id.tv_school_content);
      if (schoolContent == null) {
        break missingId;
      }

      id = "tvTax";
      TextView taxLabel = rootView.findViewById(R.id.tv_tax);
      if (taxLabel == null) {
        break missingId;
      }

      id = "tvTaxContent";
      TextView taxContent = rootView.findViewById(R.id.tv_tax_content);
      if (taxContent == null) {
        break missingId;
      }

      id = "tvTitle";
      TextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      id = "tvTotalPrice";
      TextView totalPrice = rootView.findViewById(R.id.tv_total_price);
      if (totalPrice == null) {
        break missingId;
      }

      id = "tvTraffic";
      TextView trafficLabel = rootView.findViewById(R.id.tv_traffic);
      if (trafficLabel == null) {
        break missingId;
      }

      id = "tvTrafficContent";
      TextView trafficContent = rootView.findViewById(R.id.tv_traffic_content);
      if (trafficContent == null) {
        break missingId;
      }

      id = "tvUnitPrice";
      TextView unitPrice = rootView.findViewById(R.id.tv_unit_price);
      if (unitPrice == null) {
        break missingId;
      }

      // Reaching this means all 22 lookups succeeded; the cast throws ClassCastException if the
      // top view is not a RelativeLayout.
      return new ItemTopicHaozhaiBinding((RelativeLayout) rootView, cover, vr, light, park, school,
          tax, traffic, labelLayout, houseType, lightLabel, lightContent, parkLabel, parkContent,
          schoolLabel, schoolContent, taxLabel, taxContent, title, totalPrice, trafficLabel,
          trafficContent, unitPrice);
    }
    // Reachable only through a break, so id holds the name of a view that findViewById returned
    // null for.
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
