#!/usr/bin/env bash
# generate-sources step: unpacks the libraries' .aar files (classes.jar into target/classes, res/ for aapt),
# runs Debian's aapt to make R for the app and every R package the sources import (plus the R2 copies that
# ButterKnife code reads), and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
APP_PKG=com.android.qfangpalm
# R packages the sources import besides the app's own (com.ixverex.ratingbar and com.qq.mta have theirs in the tree)
OWN_PKGS="com.valtavan.baselibrary com.valtavan.user.map com.valtavan.qfangmobilecore com.valtavan.user.newhouse
com.valtavan.user_qchat com.valtavan.user.broker com.valtavan.user.deal com.valtavan.user.garden com.valtavan.user.wiki
com.valtavan.user.school com.valtavan.user.metro com.valtavan.user.abroad com.valtavan.user.office com.valtavan.user.collect
com.yongchun.library in.srain.cube.views.ptr com.tubb.smrv cn.udesk com.baidu.navisdk com.chad.library"
R2_PKGS="com.valtavan.baselibrary com.valtavan.user.newhouse com.valtavan.user.broker com.valtavan.user.garden
com.valtavan.user.deal com.android.qfangpalm"

mkdir -p $T/classes $T/aar-res $T/generated-sources/r $T/test-classes/com/android/tools

# ARouter's compiler knows a fragment only as android.support.v4.app.Fragment; as Jetifier does for Gradle builds,
# its copy in target/arouter-compiler (the processor path) names AndroidX's Fragment instead.
rm -rf $T/arouter-compiler; mkdir -p $T/arouter-compiler
unzip -q -o $T/processor/arouter-compiler-1.5.2.jar -d $T/arouter-compiler
find $T/arouter-compiler -name '*.class' -exec perl -0777 -pi -e \
  's/\x01\x00\x1fandroid\.support\.v4\.app\.Fragment/\x01\x00\x1eandroidx.fragment.app.Fragment/g' {} +
pkgs=""
resargs=()
for aar in $T/aars/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$T/aar-res/$name
  if [ ! -e "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d $T/classes
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
    resargs+=(-S "$dir/res")
  fi
done
for p in $OWN_PKGS; do pkgs="$pkgs:$p"; done
pkgs=${pkgs#:}

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r src/main/assets
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res "${resargs[@]}" -A src/main/assets -I $FRAMEWORK --extra-packages "$pkgs" -F $T/resources.ap_

# R2: ButterKnife's copy of R, for the packages whose sources import it
for p in $R2_PKGS; do
  d=$T/generated-sources/r/${p//.//}
  mkdir -p "$d"
  sed -e 's/public final class R {/public final class R2 {/' "$d/R.java" > "$d/R2.java"
done
# the R classes that the tree holds are not generated again
rm -rf $T/generated-sources/r/com/ixverex/ratingbar $T/generated-sources/r/com/qq/mta $T/generated-sources/r/com/android/qfangpalm/Manifest.java

mkdir -p src/main/assets
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_resources=$PWD/src/main/res
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=$APP_PKG
EOF
