"""Rewrites AAR resources written for aapt 2 so that aapt 1 links them (see ../shared/BUILD.md):
<id name/> as <item type="id"/>; in declare-styleable no repeated attr, no format on android: attrs,
and a format for attrs that no library defines; in layouts @id/ as @+id/."""
import glob, os, re, sys

dirs = sys.argv[1:]
defined = set()
attr_re = re.compile(r'<attr\b([^>]*?)(/?)>')
name_re = re.compile(r'\s*name="([^"]+)"')
for d in dirs:
    for f in glob.glob(os.path.join(d, "values*", "*.xml")):
        for m in attr_re.finditer(open(f, encoding="utf-8").read()):
            n = name_re.search(m.group(1))
            if n and ("format=" in m.group(1) or m.group(2) == ""):
                defined.add(n.group(1))
ANY = 'format="reference|string|integer|boolean|color|float|dimension|fraction"'

def fix_styleable(block):
    seen = set()
    def one(m):
        n = name_re.search(m.group(1))
        if not n:
            return m.group(0)
        name, rest, close = n.group(1), name_re.sub("", m.group(1), count=1), m.group(2)
        if name in seen:
            return ""
        seen.add(name)
        if name.startswith("android:"):
            rest = re.sub(r'\s*format="[^"]*"', "", rest)
        elif "format=" not in rest and close == "/" and name not in defined:
            rest = " " + ANY + rest
            defined.add(name)
        return f'<attr name="{name}"{rest}{close}>'
    return attr_re.sub(one, block)

for d in dirs:
    for f in glob.glob(os.path.join(d, "values*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
        t = re.sub(r'<declare-styleable\b.*?</declare-styleable>', lambda m: fix_styleable(m.group(0)), t, flags=re.S)
        if t != s:
            open(f, "w", encoding="utf-8").write(t)
    for f in glob.glob(os.path.join(d, "layout*", "*.xml")):
        s = open(f, encoding="utf-8").read()
        t = s.replace('"@id/', '"@+id/')
        if t != s:
            open(f, "w", encoding="utf-8").write(t)
