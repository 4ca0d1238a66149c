"""Moves the app's `fonts` package (first-commit name: `fonts.WordLetterProvider`, `fonts.FontCatalog`) out of
target/classes into target/fonts-package.jar, written without directory entries.

Robolectric's native runtime finds the framework fonts with getResource("fonts/"); a `fonts/` folder in
target/classes would be found first and copied as the system fonts (none), so the native graphics mode of the start
command (LaunchApp) could not load its font map. In a jar without a "fonts/" entry the classes still load, and the
lookup goes on to the framework's fonts. Surefire adds the jar to the test classpath.
Usage: pack_fonts_package.py <target dir>
"""
import os, shutil, sys, zipfile

target = sys.argv[1]
src = os.path.join(target, 'classes', 'fonts')
jar = os.path.join(target, 'fonts-package.jar')
if os.path.isdir(src):
    with zipfile.ZipFile(jar, 'w') as z:
        for name in sorted(os.listdir(src)):
            z.write(os.path.join(src, name), 'fonts/' + name)
    shutil.rmtree(src)
elif not os.path.exists(jar):
    zipfile.ZipFile(jar, 'w').close()
