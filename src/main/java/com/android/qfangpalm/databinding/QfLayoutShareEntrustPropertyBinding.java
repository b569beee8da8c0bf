/*
 * Holds direct references to the eight CommonFormLayout rows of the
 * qf_layout_share_entrust_property layout, so callers can reach them without their own lookups.
 * Unlike the other bindings here, inflate has no detached form. It adds the layout's views
 * straight into the given parent and then binds against that parent, so the parent becomes the
 * root. bind looks each row up by id in a fixed order and builds the object only when all eight
 * are found; otherwise it throws a NullPointerException naming the first absent id.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

public final class QfLayoutShareEntrustPropertyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull public final CommonFormLayout buildingLayout;

    @NonNull public final CommonFormLayout cityLayout;

    @NonNull public final CommonFormLayout gardenNameLayout;

    @NonNull public final CommonFormLayout roomAreaLayout;

    @NonNull public final CommonFormLayout roomDirectionLayout;

    @NonNull public final CommonFormLayout roomFloorLayout;

    @NonNull public final CommonFormLayout roomNumberLayout;

    @NonNull public final CommonFormLayout roomTypeLayout;

    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private QfLayoutShareEntrustPropertyBinding(@NonNull View rootView,
            @NonNull CommonFormLayout buildingLayout, @NonNull CommonFormLayout cityLayout,
            @NonNull CommonFormLayout gardenNameLayout, @NonNull CommonFormLayout roomAreaLayout,
            @NonNull CommonFormLayout roomDirectionLayout,
            @NonNull CommonFormLayout roomFloorLayout, @NonNull CommonFormLayout roomNumberLayout,
            @NonNull CommonFormLayout roomTypeLayout) {
        this.rootView = rootView;
        this.buildingLayout = buildingLayout;
        this.cityLayout = cityLayout;
        this.gardenNameLayout = gardenNameLayout;
        this.roomAreaLayout = roomAreaLayout;
        this.roomDirectionLayout = roomDirectionLayout;
        this.roomFloorLayout = roomFloorLayout;
        this.roomNumberLayout = roomNumberLayout;
        this.roomTypeLayout = roomTypeLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static QfLayoutShareEntrustPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, with the message "parent", before any inflation happens;
        // a parent is required because the result is bound against it.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent when parent is non-null,
        // so they end up as its children. The call's return value is not used, and bind then
        // searches from parent.
        inflater.inflate(R.layout.qf_layout_share_entrust_property, parent);
        return bind(parent);
    }

    @NonNull
    public static QfLayoutShareEntrustPropertyBinding bind(@NonNull View rootView) {
        String missingId;
        // The labeled block lets each failed lookup jump straight to the single throw below.
        // missingId is set before each lookup so that, at the jump, it names the view that was not
        // found.
        missingId: {
            missingId = "commonlayoutBuilding";
            // findViewById searches rootView and its descendants. The lookups run in alphabetical
            // order of layout ids, so if several rows are absent, only the first in that order is
            // reported.
            CommonFormLayout buildingLayout = rootView.findViewById(R.id.commonlayout_building);
            if (buildingLayout == null) {
                break missingId;
            }

            missingId = "commonlayoutCity";
            CommonFormLayout cityLayout = rootView.findViewById(R.id.commonlayout_city);
            if (cityLayout == null) {
                break missingId;
            }

            missingId = "commonlayoutGardenName";
            CommonFormLayout gardenNameLayout = rootView.findViewById(R.id.commonlayout_garden_name);
            if (gardenNameLayout == null) {
                break missingId;
            }

            missingId = "commonlayoutRoomArea";
            CommonFormLayout roomAreaLayout = rootView.findViewById(R.id.commonlayout_room_area);
            if (roomAreaLayout == null) {
                break missingId;
            }

            missingId = "commonlayoutRoomDirection";
            CommonFormLayout roomDirectionLayout = rootView.findViewById(R.id.commonlayout_room_direction);
            if (roomDirectionLayout == null) {
                break missingId;
            }

            missingId = "commonlayoutRoomFloor";
            CommonFormLayout roomFloorLayout = rootView.findViewById(R.id.commonlayout_room_floor);
            if (roomFloorLayout == null) {
                break missingId;
            }

            missingId = "commonlayoutRoomNumber";
            CommonFormLayout roomNumberLayout = rootView.findViewById(R.id.commonlayout_room_number);
            if (roomNumberLayout == null) {
                break missingId;
            }

            missingId = "commonlayoutRoomType";
            CommonFormLayout roomTypeLayout = rootView.findViewById(R.id.commonlayout_room_type);
            if (roomTypeLayout == null) {
                break missingId;
            }

            return new QfLayoutShareEntrustPropertyBinding(rootView, buildingLayout, cityLayout,
                    gardenNameLayout, roomAreaLayout, roomDirectionLayout, roomFloorLayout,
                    roomNumberLayout, roomTypeLayout);
        }
        // Reached only by a break. Example: if commonlayout_city is absent, the message reads
        // "Missing required view with ID: commonlayoutCity", the camel-case form of the id, and
        // the later six rows are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
