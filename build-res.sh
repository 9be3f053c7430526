#!/usr/bin/env bash
# Called by the build with every AAR the project depends on: unpacks each into its own folder, puts
# its classes into target/classes, and has aapt make R (for the app and each library with
# resources) and target/face.ap_, the resource package with the assets that Robolectric loads.
set -e
rm -rf target/aar target/generated-sources/r
mkdir -p target/aar target/classes target/generated-sources/r
n=0
res=""
packages=""
for aar in "$@"; do
    n=$((n + 1))
    dir=target/aar/$n
    unzip -qo "$aar" -d $dir
    if [ -f $dir/classes.jar ]; then
        # unzip exits 1 on a mere warning, as for the empty classes.jar of a resource-only AAR.
        unzip -qo $dir/classes.jar -d target/classes || [ $? = 1 ]
    fi
    if [ -d $dir/res ]; then
        res="$res -S $dir/res"
    fi
    if [ -s $dir/R.txt ]; then
        packages="$packages:$(grep -o 'package="[^"]*"' $dir/AndroidManifest.xml | head -1 | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "${packages#:}" -J target/generated-sources/r -F target/face.ap_
