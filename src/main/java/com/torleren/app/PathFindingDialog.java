/*
 * Offers a list of installed map apps that can route to one destination, and launches the one the
 * user picks. newInstance packs the destination name and coordinates into fragment arguments, and
 * onCreate reads them to build MapAppAdapter. The adapter asks PackageManager once, when it is
 * built, for apps that handle a generic geo URI and for three fixed packages that each have their
 * own route scheme. onCreateDialog shows that adapter in an AlertDialog. onResume then
 * short-circuits: with no candidates it shows a toast and dismisses, and with exactly one it
 * launches that app directly. Each launch pins the stored Intent to its package before starting
 * it.
 */
package com.torleren.app;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.collection.ArrayMap;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.torleren.component_live.R;
import com.torleren.util.CoordinateTransform;
import com.torleren.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 路径指引dialog.
 */
public class PathFindingDialog extends AppCompatDialogFragment {
    /**
     * newInstance writes these three argument keys and onCreate reads them, so both must change
     * together.
     */
    private static final String KEY_DESTINATION = "destination";
    private static final String KEY_LAT = "lat";
    private static final String KEY_LON = "lon";
    private String destination;
    private MapAppAdapter mapAdapter;

    public static PathFindingDialog newInstance(String destination, double lat, double lon) {
        PathFindingDialog fragment = new PathFindingDialog();

        Bundle args = new Bundle();
        args.putString(KEY_DESTINATION, destination);
        args.putDouble(KEY_LAT, lat);
        args.putDouble(KEY_LON, lon);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments there is nothing to route to, so the fragment dismisses itself before
        // building the adapter.
        Bundle bundle = getArguments();
        if (bundle == null) {
            dismiss();
            return;
        }

        destination = bundle.getString(KEY_DESTINATION);
        double lat = bundle.getDouble(KEY_LAT);
        double lon = bundle.getDouble(KEY_LON);
        // Built here rather than in onCreateDialog so that onResume can count the candidates; the
        // package queries run once each time the fragment is created.
        mapAdapter = new MapAppAdapter(requireContext(), destination, lat, lon);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(destination)
                .setAdapter(mapAdapter, this::launchMapApp)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the dialog exists. Zero candidates gives a toast and
        // dismissal, exactly one is launched without waiting for a tap, and two or more leave the
        // list showing.
        if (mapAdapter.getCount() == 0) {
            ToastUtil.show(this, R.string.live_pathFinding_noMapApp);
            dismiss();
        } else if (mapAdapter.getCount() == 1) {
            Pair<ApplicationInfo, Intent> pair = mapAdapter.items.get(0);
            pair.second.setPackage(pair.first.packageName);
            startActivity(pair.second);
            dismiss();
        }
    }

    private void launchMapApp(DialogInterface dialog, int which) {
        VdsAgent.lambdaOnDialogClick(dialog, which);
        final Pair<ApplicationInfo, Intent> pair = mapAdapter.getItem(which);
        // Entries from addResolvedApps all share one geo Intent, so setting the package right
        // before each start makes it target the chosen app and overwrites any package set by an
        // earlier launch.
        pair.second.setPackage(pair.first.packageName);
        startActivity(pair.second);
    }

    /**
     * Each item pairs an ApplicationInfo with a VIEW Intent, one per package name, and the list is
     * fixed once the constructor finishes.
     */
    public static class MapAppAdapter extends BaseAdapter {
        private final String googleMapsPackage = "com.google.android.apps.maps";
        // 高德
        private final String amapPackage = "com.autonavi.minimap";
        private final String baiduMapPackage = "com.baidu.BaiduMap";
        private final String tencentMapPackage = "com.tencent.map";
        private final PackageManager packageManager;
        private final List<Pair<ApplicationInfo, Intent>> items;

        public MapAppAdapter(Context context, String destination, double latitude, double longitude) {
            this.packageManager = context.getPackageManager();
            items = buildItems(destination, latitude, longitude);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Pair<ApplicationInfo, Intent> getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are not used; every row reports 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View recycling: a new row gets a ViewHolder kept in its tag, and a recycled row
            // reuses that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dialog_pathfinding, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final Pair<ApplicationInfo, Intent> pair = items.get(position);
            holder.label.setText(pair.first.loadLabel(packageManager));
            holder.icon.setImageDrawable(pair.first.loadIcon(packageManager));
            return convertView;
        }

        private List<Pair<ApplicationInfo, Intent>> buildItems(String destination, double latitude, double longitude) {
            // Keyed by package name, so each app appears once. A later put replaces an earlier
            // one, so a package found by the geo query and again by addPackageApp keeps its
            // app-specific route Intent. ArrayMap orders entries by key hash, so the list order is
            // not the insertion order.
            final Map<String, Pair<ApplicationInfo, Intent>> pairs = new ArrayMap<>();
            // Each returned array is read as [longitude, latitude], the same order as the
            // arguments passed in; each fixed-package scheme takes its coordinates from a
            // different array.
            double[] wgs84Location = CoordinateTransform.toWgs84(longitude, latitude);
            double[] location = new double[]{longitude, latitude};
            double[] bd09Location = CoordinateTransform.toBd09(longitude, latitude);

            // Locale.US keeps '.' as the decimal separator whatever the device locale. With seven
            // decimals, lat 31.2304 and lon 121.4737 become geo:31.2304000,121.4737000.
            addResolvedApps(pairs, String.format(Locale.US,
                    "geo:%1$.7f,%2$.7f", location[1], location[0]));
            // The destination name is URI-encoded so that spaces or separators in it cannot break
            // the query string.
            addPackageApp(pairs, amapPackage, String.format(Locale.US,
                    "androidamap://route?sourceApplication=ExampleApp&dlat=%1$.7f&dlon=%2$.7f&dname=%3$s&dev=0&t=1",
                    location[1], location[0], Uri.encode(destination)));
            addPackageApp(pairs, baiduMapPackage, String.format(Locale.US,
                            "baidumap://map/direction?destination=latlng:%1$.7f,%2$.7f|name:%3$s",
                    bd09Location[1], bd09Location[0], Uri.encode(destination)));
            addPackageApp(pairs, googleMapsPackage, String.format(Locale.US,
                            "google.navigation:q=%1$.7f,%2$.7f,%3$s",
                    wgs84Location[1], wgs84Location[0], Uri.encode(destination)));

            return new ArrayList<>(pairs.values());
        }

        public void addResolvedApps(Map<String, Pair<ApplicationInfo, Intent>> pairs, String routeSchema) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(routeSchema));
            // Flag 0 asks for every activity that can handle this VIEW intent, and all the matches
            // share this single Intent instance.
            List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : resolveInfos) {
                ApplicationInfo info = resolveInfo.activityInfo.applicationInfo;
                pairs.put(info.packageName, Pair.create(info, intent));
            }
        }

        public void addPackageApp(Map<String, Pair<ApplicationInfo, Intent>> pairs, String packageName, String routeSchema) {
            try {
                // Throws NameNotFoundException when the package is not installed; the exception is
                // swallowed, so that app is simply left out.
                ApplicationInfo info = packageManager.getApplicationInfo(packageName, 0);
                pairs.put(info.packageName, Pair.create(info, new Intent("android.intent.action.VIEW", Uri.parse(routeSchema))));
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }

        public class ViewHolder {
            public final TextView label;
            public final ImageView icon;

            public ViewHolder(View view) {
                label = view.findViewById(R.id.tv_shareLabel);
                icon = view.findViewById(R.id.iv_shareIcon);
            }
        }
    }
}
