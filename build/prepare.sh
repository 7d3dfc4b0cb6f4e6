#!/usr/bin/env bash
# Runs at generate-sources: unpacks the AARs, links the resources with aapt 1 and lays out the sources
# that the build compiles (src/main/java less build/sources-left-out.txt, plus stubs/java).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
R_PACKAGES=com.torleren.lite:com.torleren.component_list:com.torleren.component_main:com.torleren.component_live:\
com.torleren.component_base:com.torleren.component_liveproxy:com.torleren.component_video:com.torleren.component_course:\
com.torleren.component_media:com.torleren.lib_base:com.torleren.lib_polyvplayer:com.torleren.component_dlnamedia:\
com.torleren.component_tiktok:com.torleren.lib_analytics:com.torleren.lib_libraryhelper:com.torleren.lib_ad:\
com.torleren.bean:com.easefun.polyv.cloudclassdemo:com.sydara.contentlistfragment.library:com.torleren.lib_umc

# 0. Served AARs built on the old support library (android.support, android.arch) are jetified to AndroidX
#    (target/jetified/<name>.aar) and unpacked from there.
jetified() {
  case "$1" in cn.bingoogolapple.bga-banner-*|com.alibaba.arouter-api-*|io.github.scwang90.*|com.vanniktech.emoji-*|\
    com.trello.rxlifecycle2.rxlifecycle-android-lifecycle-*) return 0 ;; esac
  return 1
}
mkdir -p $T/jetified
jet_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  if jetified "$name" && [ ! -f "$T/jetified/$name.aar" ]; then jet_args+=("$aar" "$T/jetified/$name.aar"); fi
done
if [ ${#jet_args[@]} -gt 0 ]; then
  java -cp "$T/jetifier/*" build/Jetify.java "${jet_args[@]}"
fi

# 1. AARs: classes into target/aar-classes (copied afresh into target/classes on each build, so that no class
#    of a file since left out stays behind), resources into target/aar-res/<name>
mkdir -p $T/aar-classes $T/aar-res
extra=""
res_args=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  mark=.unpacked
  if jetified "$name"; then aar=$T/jetified/$name.aar; mark=.unpacked-jetified; fi
  if [ ! -f "$dir/$mark" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/MANIFEST.MF' -d $T/aar-classes 2>/dev/null || true
    done
    rm -f "$dir"/classes.jar; rm -rf "$dir"/libs
    case "$name" in com.android.support.*|android.arch.*) rm -rf "$dir/res" ;; esac
    touch "$dir/$mark"; rm -f $T/aar-res/.fixed
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && extra="$extra:$pkg"
  fi
done

rm -rf $T/classes; cp -r $T/aar-classes $T/classes

if [ ! -f $T/aar-res/.fixed ]; then
  python3 build/fix_aar_res.py $(for d in $T/aar-res/*/res; do echo "$d"; done)
  touch $T/aar-res/.fixed
fi

# 2. Sources: the first commit's files less those left out, and the stand-ins
rm -rf $T/app-src; mkdir -p $T/app-src
python3 build/sources.py $T/app-src

# 3. Resources: R classes for every package the code imports, and the resource table for Robolectric
extra=$(echo "$R_PACKAGES$extra" | tr ':' '\n' | grep -v '^com.torleren.lite$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I $FRAMEWORK -J $T/app-src -F $T/resources.ap_ --extra-packages "$extra"

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.torleren.lite
PROPS
