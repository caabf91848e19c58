#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs, puts their classes on the class path and
# runs Debian's aapt to make R (app and libraries) and the resource package Robolectric reads.
set -e
T=target
mkdir -p $T/tmp $T/classes $T/test-classes $T/generated-sources/r
RES=(-S src/main/res)
PKGS=
for aar in $T/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && unzip -qo "$aar" -d "$d"
    case $(basename "$d") in
        monitor-*|espresso-*) dest=$T/test-classes ;;   # Robolectric's own androidx.test AARs
        *) dest=$T/classes ;;
    esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*'
    done
    [ "$dest" = $T/classes ] || continue
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && RES+=(-S "$d/res")
    [ -s "$d/R.txt" ] && PKGS=$PKGS:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J $T/generated-sources/r --extra-packages "${PKGS#:}" -F $T/receitas.ap_
