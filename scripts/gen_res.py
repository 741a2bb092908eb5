#!/usr/bin/env python3
"""Writes the app's resource baseline under src/main/res so that aapt v1 makes an R with every
R.<type>.<name> the code names and keeps every numeric resource literal of the code at its number.

Run from the project root:  python3 scripts/gen_res.py [--analysis DIR] [--libres DIR]

Inputs: src/main/java (R.<type>.<name> references, binding classes, the data binding mapper),
R$string.java (names and ids), the analysis tables numeric-ids.tsv and layouts.tsv, and the
unpacked library res dirs (target/android/res/*) so that names a library defines are not redefined.

Owned values files (rewritten on each run): values/public.xml, ids.xml, strings.xml, colors.xml,
dimens.xml, styles.xml, arrays.xml, integers.xml, google-services.xml, layout_aliases.xml.
Every other file (layout, drawable, anim, font, xml) is written only when it does not exist yet,
so hand edits survive a re-run (delete a file of this generator to have it written again).
"""
import argparse
import collections
import glob
import hashlib
import os
import re
import shutil
import sys
import xml.etree.ElementTree as ET
from xml.sax.saxutils import escape

ap = argparse.ArgumentParser()
ap.add_argument("--analysis", default="../shared/analysis")
ap.add_argument("--libres", default="target/android/res")
ap.add_argument("--list-mine", metavar="FILE", help="write the paths whose content is still exactly this generator's output")
args = ap.parse_args()

JAVA = "src/main/java"
SRC_DIRS = [JAVA, "stubs"]
RES = "src/main/res"
PKG_DIR = os.path.join(JAVA, "com/alvobex/handset")
B2 = os.path.join(PKG_DIR, "binding2")
ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
report = collections.defaultdict(list)
written = collections.Counter()


PROVISIONAL = "(class not written yet)"


EXPECT = {}


def out(path, text, owned=False):
    full = os.path.join(RES, path)
    EXPECT[full] = text
    if os.path.exists(full) and not owned:
        # a layout written before its binding class existed is rewritten once the class is there
        if not (PROVISIONAL in open(full, encoding="utf-8").read() and PROVISIONAL not in text):
            return
    os.makedirs(os.path.dirname(full), exist_ok=True)
    with open(full, "w", encoding="utf-8") as f:
        f.write(text)
    written[path.split("/")[0]] += 1


def values_file(name, lines):
    out("values/" + name, '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + "\n".join(lines) + "\n</resources>\n", owned=True)


# ---------------------------------------------------------------- library names
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "bool": "bool",
              "integer": "integer", "plurals": "plurals", "drawable": "drawable", "string-array": "array",
              "integer-array": "array", "array": "array", "attr": "attr", "fraction": "fraction"}
lib = collections.defaultdict(set)
lib_dirs = sorted(glob.glob(os.path.join(args.libres, "*")))
if not lib_dirs:
    sys.exit(f"no library res dirs under {args.libres}: run the build's generate-sources first")
for d in lib_dirs:
    for sub in os.listdir(d):
        t = sub.split("-")[0]
        for f in glob.glob(os.path.join(d, sub, "*")):
            if t == "values":
                try:
                    r = ET.parse(f).getroot()
                except ET.ParseError:
                    continue
                for e in r:
                    n = e.get("name")
                    if not n:
                        continue
                    n = n.replace(".", "_")
                    if e.tag == "item" and e.get("type"):
                        lib[e.get("type")].add(n)
                    elif e.tag in VALUE_TAGS:
                        lib[VALUE_TAGS[e.tag]].add(n)
            else:
                lib[t].add(os.path.basename(f).split(".")[0])
                if t in ("layout", "menu"):
                    for m in re.finditer(r'@\+id/(\w+)', open(f, errors="replace").read()):
                        lib["id"].add(m.group(1))

# ---------------------------------------------------------------- pins
rs = open(os.path.join(PKG_DIR, "R$string.java"), encoding="utf-8").read()
rstring = [(m.group(1), int(m.group(2), 16)) for m in re.finditer(r"public static final int (\w+) = (0x[0-9a-fA-F]+);", rs)]
rows = [l.rstrip("\n").split("\t") for l in open(os.path.join(args.analysis, "numeric-ids.tsv"), encoding="utf-8")][1:]
pins = collections.OrderedDict()  # (type, name) -> id
byid = {}
for n, i in rstring:
    pins[("string", n)] = i
    byid[i] = ("string", n)
anim_numbers = {}
for r in rows:
    hx, typ, name = r[0], r[2], r[3]
    i = int(hx, 16)
    if (i >> 16) & 0xff == 0x01:  # anim: attr must be type 1 for aapt v1; the code uses R.anim.<name>
        anim_numbers[i] = name
        continue
    if i in byid:
        continue
    if (typ, name) in pins:
        new = f"{name}_{hx[-4:]}"
        report["name proposed at two ids (second renamed)"].append(f"{typ}/{name}: {hex(pins[(typ, name)])} kept, {hx} -> {new}")
        name = new
    pins[(typ, name)] = i
    byid[i] = (typ, name)
id_name = {i: n for (t, n), i in pins.items()}

# ---------------------------------------------------------------- code references
java_files = []
for d in SRC_DIRS:
    for root, _, files in os.walk(d):
        for f in files:
            if f.endswith(".java") and not re.match(r"R(\$\w+)?\.java$", f):
                java_files.append(os.path.join(root, f))
src = {f: open(f, encoding="utf-8", errors="replace").read() for f in java_files}
code = collections.defaultdict(set)  # type -> names
REF = re.compile(r"(?<![\w.])(?:(?:com\.tms\.sdk|com\.elvelia\.and\.base|com\.alvobex\.handset(?:\.healthcare)?)\.)?R\.(\w+)\.(\w+)")
for f, text in src.items():
    for m in REF.finditer(text):
        code[m.group(1)].add(m.group(2))
# a file of another package that imports no R refers to its own package's R: those are app names too

# simple class name -> fully qualified name, from every import of the tree
fqn = {}
for text in src.values():
    for m in re.finditer(r"^import ([\w.]+)\.(\w+);", text, re.M):
        fqn.setdefault(m.group(2), m.group(1) + "." + m.group(2))


def tag_name(cls):
    """The element name a layout needs for a view class (simple or qualified)."""
    if "." not in cls:
        cls = fqn.get(cls, cls)
    if "." not in cls:
        if cls in ("View", "ViewStub", "SurfaceView", "TextureView"):
            return cls
        return cls  # android.widget.* by default
    if re.match(r"android\.(widget|webkit)\.\w+$", cls) or re.match(r"android\.view\.(View|SurfaceView|TextureView|ViewStub)$", cls):
        return cls.rsplit(".", 1)[1]
    return cls


SIMPLE = lambda c: c.rsplit(".", 1)[-1]
SINGLE_CHILD = {"ScrollView", "HorizontalScrollView", "NestedScrollView", "CustomNestedScrollView", "BtRoomNestedScrollView",
                "RefreshLayoutExIntercepter", "SwipeRefreshLayout"}
GROUPS = {"ConstraintLayout", "LinearLayout", "FrameLayout", "RelativeLayout", "CardView", "CoordinatorLayout", "AppBarLayout",
          "DrawerLayout", "SquareFrameLayout", "TableLayout", "GridLayout", "MaterialCardView", "Toolbar"} | SINGLE_CHILD


def is_group(cls):
    return SIMPLE(cls) in GROUPS


# ---------------------------------------------------------------- bindings
mapper = open(os.path.join(PKG_DIR, "DataBinderMapperImpl.java"), encoding="utf-8").read()
class_layout = {}
for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return new ([\w.]+)\(', mapper):
    class_layout.setdefault(m.group(2).rsplit(".", 1)[-1], m.group(1))
mapper_layouts = set(re.findall(r'"layout/(\w+)_0"', mapper))
b2 = {os.path.basename(f)[:-5]: src[f] for f in java_files if f.startswith(B2 + "/")}
extends = {}
for name, text in b2.items():
    m = re.search(r"\bclass (\w+)\s+extends\s+([\w.]+)", text)
    if m:
        extends[m.group(1)] = m.group(2).rsplit(".", 1)[-1]
file_of_class = {}
for name, text in b2.items():
    for m in re.finditer(r"\bclass (\w+)", text):
        file_of_class.setdefault(m.group(1), name)


def imports_of(text):
    return {m.group(2): m.group(1) + "." + m.group(2) for m in re.finditer(r"^import ([\w.]+)\.(\w+);", text, re.M)}


layouts = {}  # name -> dict(root=..., views=[...])
abstract_layout_refs = {}
for name, text in b2.items():
    if "mapBindings(" in text:
        continue
    m = re.search(r"\bclass (\w+)", text)
    if m:
        abstract_layout_refs[m.group(1)] = sorted(set(re.findall(r"R\.layout\.(\w+)", text)))


def parse_impl(cls, text):
    imp = imports_of(text)
    m = re.search(r"mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)", text)
    count = int(m.group(1))
    includes = {}  # slot -> (parent slot, layout name)
    for m in re.finditer(r"setIncludes\(\s*(\d+)\s*,\s*new String\[\]\s*\{([^}]*)\}\s*,\s*new int\[\]\s*\{([^}]*)\}", text):
        parent = int(m.group(1))
        names = re.findall(r'"(\w+)"', m.group(2))
        slots = [int(x) for x in re.findall(r"\d+", m.group(3))]
        for n, s in zip(names, slots):
            includes[s] = (parent, n)
    with_ids = {}
    for m in re.finditer(r"sViewsWithIds\.put\(\s*((?:[\w.]+\.)?R\.id\.\w+|\d+)\s*,\s*(\d+)\s*\)", text):
        key, slot = m.group(1), int(m.group(2))
        if ".id." in key:
            with_ids[slot] = key.rsplit(".", 1)[1]
        else:
            n = id_name.get(int(key))
            if n is None:
                report["numeric view id without a pin"].append(f"{cls}: {key}")
                n = f"id_{int(key):x}"
            with_ids[slot] = n
    casts = {}
    for m in re.finditer(r"\(\s*([\w.]+)\s*\)\s*bindings\[(\d+)\]", text):
        c = m.group(1)
        if "." not in c:
            c = imp.get(c, c)
        casts.setdefault(int(m.group(2)), c)
    return count, includes, with_ids, casts


impl_layouts = {}
for name, text in b2.items():
    if "mapBindings(" not in text:
        continue
    m = re.search(r"\bclass (\w+)\s+extends\s+(\w+)", text)
    cls, parent = m.group(1), m.group(2)
    lay = class_layout.get(cls)
    if lay is None:
        refs = abstract_layout_refs.get(parent) or []
        if refs:
            lay = refs[0]
            report["Impl not in the mapper (layout taken from its parent's R.layout)"].append(f"{cls} -> {lay}")
        else:
            report["Impl with no layout found"].append(cls)
            continue
    if lay in impl_layouts:
        report["layout with two Impls (first kept)"].append(f"{lay}: {impl_layouts[lay][0]} / {cls}")
        continue
    impl_layouts[lay] = (cls,) + parse_impl(cls, text)

# aliases: an abstract binding inflating a layout name the mapper does not know
alias_of = {}
for ab, refs in abstract_layout_refs.items():
    impls = [c for c, p in extends.items() if p == ab]
    mapped = [class_layout[c] for c in impls if c in class_layout]
    if not mapped:
        mapped = [l for l, v in impl_layouts.items() if v[0] in impls]
    for r in refs:
        if r not in mapper_layouts and r not in impl_layouts and mapped and r != mapped[0]:
            alias_of[r] = mapped[0]

# abstract classes named by the mapper whose Impl does not exist: their ctor views become binding_k
missing_impl = {}
for m in re.finditer(r'"layout/(\w+)_0"\.equals\(tag\)\)\s*\{\s*return new ([\w.]+)\(', mapper):
    lay, cls = m.group(1), m.group(2).rsplit(".", 1)[-1]
    if lay in impl_layouts:
        continue
    abstract = extends.get(cls) if cls in file_of_class else None
    # the mapper names a class that does not exist: find the abstract class binding this layout
    cands = [a for a, refs in abstract_layout_refs.items() if lay in refs]
    if cls in file_of_class and "mapBindings(" not in b2[file_of_class[cls]]:
        cands = [cls] + cands
    if not cands:
        for a, refs in abstract_layout_refs.items():
            if any(alias_of.get(r) == lay for r in refs):
                cands.append(a)
    missing_impl[lay] = (cls, cands[0] if cands else None)

# ---------------------------------------------------------------- layouts.tsv (plain views)
lt = [l.rstrip("\n").split("\t") for l in open(os.path.join(args.analysis, "layouts.tsv"), encoding="utf-8")][1:]
plain = collections.defaultdict(list)
tsv_layouts = set()
for r in lt:
    r += [""] * (7 - len(r))
    lay, vname, vnum, vcls, tag, used = r[0], r[2], r[3], r[4], r[5], r[6]
    if not re.match(r"^\w+$", lay):
        continue
    tsv_layouts.add(lay)
    if "plain" not in used and "findViewById" not in used:
        continue
    if vnum:
        n = id_name.get(int(vnum, 16))
    else:
        n = vname.split(" ")[0] if vname and not vname.startswith("(") else None
    if n and re.match(r"^\w+$", n):
        plain[lay].append((n, vcls if vcls and vcls != "?" else ""))

# views looked up by a class that gets its layout id as an argument (the table cannot attribute them)
EXTRA_PLAIN = {
    "item_camera_filter_cute": [("colorTv", "TextView"), ("subtitleTv", "TextView"), ("descriptionTv", "TextView"),
                                ("infomationTv", "TextView")],
    "item_camera_filter_white": [("colorTv", "TextView"), ("subtitleTv", "TextView"), ("descriptionTv", "TextView"),
                                 ("infomationTv", "TextView")],
}
for k, v in EXTRA_PLAIN.items():
    plain[k] += v

remote_files = [f for f, t in src.items() if "RemoteViews" in t]
remote_layouts = set()
for f in remote_files:
    remote_layouts |= set(re.findall(r"R\.layout\.(\w+)", src[f]))
    for m in re.finditer(r"\b(2131[0-9]{6})\b", src[f]):
        t = byid.get(int(m.group(1)))
        if t and t[0] == "layout":
            remote_layouts.add(t[1])
# layouts handed to ArrayAdapter by resource alone: their root must be a TextView
text_root_layouts = set()
for f, t in src.items():
    for m in re.finditer(r"new ArrayAdapter\s*(?:<[^>]*>)?\s*\(([^;]{0,300})", t):
        for r in re.findall(r"R\.layout\.(\w+)", m.group(1)):
            text_root_layouts.add(r)
        for r in re.findall(r"\b(2131[0-9]{6})\b", m.group(1)):
            if byid.get(int(r), ("",))[0] == "layout":
                text_root_layouts.add(byid[int(r)][1])
REMOTE_OK = {"FrameLayout", "LinearLayout", "RelativeLayout", "GridLayout", "TextView", "ImageView", "Button", "ImageButton",
             "ProgressBar", "ListView", "GridView", "StackView", "ViewFlipper", "AdapterViewFlipper", "Chronometer"}


def guess_class(name):
    n = name.lower()
    for pat, c in (("webview", "WebView"), ("web_view", "WebView"), ("recycler", "androidx.recyclerview.widget.RecyclerView"),
                   ("_rv", "androidx.recyclerview.widget.RecyclerView"), ("pager", "androidx.viewpager.widget.ViewPager"),
                   ("edit", "EditText"), ("_et", "EditText"), ("check", "CheckBox"), ("btn", "Button"), ("button", "Button"),
                   ("img", "ImageView"), ("image", "ImageView"), ("icon", "ImageView"), ("_iv", "ImageView"), ("iv_", "ImageView"),
                   ("tv", "TextView"), ("text", "TextView"), ("title", "TextView"), ("txt", "TextView"), ("label", "TextView"),
                   ("list", "ListView"), ("progress", "ProgressBar"), ("container", "FrameLayout"), ("layout", "LinearLayout"),
                   ("area", "LinearLayout"), ("fragment", "FrameLayout")):
        if pat in n:
            return c
    return "FrameLayout"


# ---------------------------------------------------------------- layout writer
def attrs(cls, root=False, extra=""):
    s = SIMPLE(cls)
    if root:
        wh = 'android:layout_width="match_parent" android:layout_height="match_parent"'
    elif s == "Guideline":
        wh = 'android:layout_width="wrap_content" android:layout_height="wrap_content" android:orientation="horizontal"'
    elif s in ("ImageView", "CheckBox", "FloatingActionButton", "LottieAnimationView", "SwitchButton", "RatingBar", "ProgressBar"):
        wh = 'android:layout_width="wrap_content" android:layout_height="wrap_content"'
    else:
        wh = 'android:layout_width="match_parent" android:layout_height="wrap_content"'
    return wh + extra


class Node:
    def __init__(self, cls, tag=None, vid=None, include=None, extra="", wh=None):
        self.cls, self.tag, self.vid, self.include, self.extra, self.wh = cls, tag, vid, include, extra, wh
        self.children = []

    def render(self, ind, root=False):
        pad = "    " * ind
        if self.include:
            a = f'layout="@layout/{self.include}" android:layout_width="match_parent" android:layout_height="wrap_content"'
            if self.vid:
                a += f' android:id="@+id/{self.vid}"'
            return [f"{pad}<include {a} />"]
        name = tag_name(self.cls)
        a = (ANDROID_NS + "\n" + pad + "    ") if root else ""
        a += (self.wh + self.extra) if self.wh else attrs(self.cls, root, self.extra)
        if self.vid:
            a += f' android:id="@+id/{self.vid}"'
        if self.tag:
            a += f' android:tag="{self.tag}"'
        if not self.children:
            return [f"{pad}<{name} {a} />"]
        lines = [f"{pad}<{name} {a}>"]
        for c in self.children:
            lines += c.render(ind + 1)
        lines.append(f"{pad}</{name}>")
        return lines


def container_of(node):
    """The node that takes flat children for a view group node (a wrapper for single-child groups)."""
    s = SIMPLE(node.cls)
    if s in SINGLE_CHILD:
        w = Node("LinearLayout", extra=' android:orientation="vertical"')
        node.children.append(w)
        return w
    if s == "DrawerLayout":
        full = 'android:layout_width="match_parent" android:layout_height="match_parent"'
        content = Node("FrameLayout", wh=full)
        drawer = Node("FrameLayout", vid="navigation_fragment", extra=' android:layout_gravity="end"',
                      wh='android:layout_width="280dp" android:layout_height="match_parent"')
        node.children += [content, drawer]
        node.drawer_set = True
        return content
    return node


def build_binding_layout(lay, count, includes, with_ids, casts, note=""):
    root_cls = casts.get(0, "FrameLayout")
    root = Node(root_cls, tag=f"layout/{lay}_0")
    nodes = {0: root}
    for s in range(1, count):
        if s in includes:
            continue
        c = casts.get(s) or "View"
        if s in with_ids:
            nodes[s] = Node(c, vid=with_ids[s])
        else:
            nodes[s] = Node(c, tag=f"binding_{s}")
    inc_parents = {p for p, _ in includes.values()}
    for p in inc_parents:
        if p in nodes and not is_group(nodes[p].cls):
            report["include parent is not a view group (made a FrameLayout)"].append(f"{lay}: slot {p} {nodes[p].cls}")
            nodes[p].cls = "FrameLayout"
    # the flat container: the root, or a wrapper when the root takes one child only
    if not is_group(root_cls):
        others = [s for s in range(1, count)]
        if others:
            report["root is not a view group but the binding has more views"].append(f"{lay}: root {root_cls}, slots {others}")
        flat = None
    elif SIMPLE(root_cls) in SINGLE_CHILD and 0 in inc_parents:
        flat = root
        report["single-child root with an include at the root (views put flat)"].append(lay)
    else:
        flat = container_of(root)
    # a DrawerLayout below the root takes the rest of the views in its content frame
    drawer_slot = None
    if flat is not None and SIMPLE(root_cls) != "DrawerLayout":
        for s, n in nodes.items():
            if s and SIMPLE(n.cls) == "DrawerLayout":
                drawer_slot = s
                break
    if drawer_slot is not None:
        flat.children.append(nodes[drawer_slot])
        flat = container_of(nodes[drawer_slot])
    for s in range(1, count):
        if s in includes or s == drawer_slot or flat is None:
            continue
        flat.children.append(nodes[s])
    for s in sorted(includes):
        p, name = includes[s]
        parent = nodes.get(p)
        if parent is None:
            report["include parent slot unknown"].append(f"{lay}: slot {s} parent {p}")
            continue
        target = parent
        if SIMPLE(parent.cls) == "DrawerLayout" and getattr(parent, "drawer_set", False):
            target = parent.children[0] if p != 0 else parent
            if p != 0:
                report["include under a DrawerLayout slot put in its content frame (not a direct child)"].append(lay)
        elif SIMPLE(parent.cls) in SINGLE_CHILD and p != 0 and not parent.children:
            pass
        target.children.append(Node("", include=name))
    return root


def plain_views(lay, node, remote=False):
    seen = set()
    for n, c in plain.get(lay, []):
        if n in seen:
            continue
        seen.add(n)
        c = c or guess_class(n)
        if remote and SIMPLE(c) not in REMOTE_OK:
            g = SIMPLE(guess_class(n))
            c = g if g in REMOTE_OK else "FrameLayout"
        node.children.append(Node(c, vid=n))


def write_layout(lay, root, comment=""):
    body = "\n".join(root.render(0, root=True))
    head = '<?xml version="1.0" encoding="utf-8"?>\n'
    if comment:
        head += f"<!-- {comment} -->\n"
    out(f"layout/{lay}.xml", head + body + "\n")


all_layouts = set(code["layout"]) | {n for (t, n) in pins if t == "layout"} | set(impl_layouts) | set(missing_impl)
for v in impl_layouts.values():
    for _, n in v[2].values():
        all_layouts.add(n)
alias_lines = []
done_layouts = set()
for lay in sorted(all_layouts):
    if lay in lib["layout"]:
        continue
    if lay in impl_layouts:
        cls, count, includes, with_ids, casts = impl_layouts[lay]
        root = build_binding_layout(lay, count, includes, with_ids, casts)
        extra = [p for p in plain.get(lay, []) if p[0] not in with_ids.values()]
        if extra and is_group(root.cls):
            tgt = root.children[0] if root.children and not root.children[0].tag and not root.children[0].vid and SIMPLE(root.cls) in SINGLE_CHILD | {"DrawerLayout"} else root
            seen = set(with_ids.values())
            for n, c in extra:
                if n not in seen:
                    seen.add(n)
                    tgt.children.append(Node(c or guess_class(n), vid=n))
        write_layout(lay, root, f"binding layout of {cls}")
    elif lay in missing_impl:
        cls, ab = missing_impl[lay]
        root = Node("androidx.constraintlayout.widget.ConstraintLayout", tag=f"layout/{lay}_0")
        note = f"binding layout of {cls} {PROVISIONAL}"
        if ab and ab in file_of_class:
            text = b2[file_of_class[ab]]
            imp = imports_of(text)
            m = re.search(r"protected\s+" + ab + r"\s*\(\s*Object\s+\w+\s*,\s*View\s+\w+\s*,\s*int\s+\w+\s*,?([^)]*)\)", text)
            params = [p.strip().split() for p in m.group(1).split(",") if p.strip()] if m else []
            k = 0
            for typ, pname in params:
                k += 1
                t = imp.get(typ, typ)
                if typ.endswith("Binding") or re.match(r"\w+Binding\d*$", typ):
                    inc = [l for c2, l in class_layout.items() if extends.get(c2) == typ] or \
                          [l for l, v in impl_layouts.items() if extends.get(v[0]) == typ]
                    if inc:
                        root.children.append(Node("", include=inc[0]))
                    else:
                        report["include of a missing Impl layout unknown"].append(f"{lay}: {typ}")
                    continue
                root.children.append(Node(t, tag=f"binding_{k}"))
            note += f"; the k-th view of {ab}'s constructor is tagged binding_k, its includes sit under the root"
        plain_views(lay, root)
        write_layout(lay, root, note)
    elif lay in alias_of and alias_of[lay] not in lib["layout"]:
        alias_lines.append(f'    <item type="layout" name="{lay}">@layout/{alias_of[lay]}</item>')
    elif lay in text_root_layouts:
        root = Node("CheckedTextView", wh='android:layout_width="match_parent" android:layout_height="wrap_content"', extra=' android:minHeight="48dp" android:gravity="center_vertical" '
                    'android:paddingLeft="16dp" android:checkMark="?android:attr/listChoiceIndicatorSingle"')
        write_layout(lay, root, "row of an ArrayAdapter: the root is the TextView")
    else:
        remote = lay in remote_layouts
        root = Node("LinearLayout" if remote else "FrameLayout",
                    extra=' android:orientation="vertical"' if remote else "")
        plain_views(lay, root, remote)
        write_layout(lay, root)
    done_layouts.add(lay)
values_file("layout_aliases.xml", alias_lines)

# ids every layout of ours defines
layout_ids = set()
for f in glob.glob(os.path.join(RES, "layout", "*.xml")):
    layout_ids |= set(re.findall(r"@\+id/(\w+)", open(f, encoding="utf-8").read()))

# ---------------------------------------------------------------- public.xml
pub = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
for (t, n), i in sorted(pins.items(), key=lambda x: x[1]):
    pub.append(f'    <public type="{t}" name="{n}" id="0x{i:08x}" />')
pub.append("</resources>")
out("values/public.xml", "\n".join(pub) + "\n", owned=True)


# names other parts define in their own values files (values/<part>.xml) or as files this generator never writes
OWNED_VALUES = {"public.xml", "ids.xml", "strings.xml", "colors.xml", "dimens.xml", "styles.xml", "arrays.xml",
                "integers.xml", "google-services.xml", "layout_aliases.xml"}
others = collections.defaultdict(set)
for f in glob.glob(os.path.join(RES, "values*", "*.xml")):
    if os.path.basename(os.path.dirname(f)) == "values" and os.path.basename(f) in OWNED_VALUES:
        continue
    try:
        r = ET.parse(f).getroot()
    except ET.ParseError as e:
        report["values file of another part does not parse"].append(f"{f}: {e}")
        continue
    for e in r:
        n = e.get("name")
        if not n:
            continue
        n = n.replace(".", "_")
        if e.tag == "item" and e.get("type"):
            others[e.get("type")].add(n)
        elif e.tag in VALUE_TAGS:
            others[VALUE_TAGS[e.tag]].add(n)
for d in glob.glob(os.path.join(RES, "color*")):
    for f in os.listdir(d):
        others["color"].add(f.split(".")[0])


def need(t):
    """Names of type t that the app itself must define: pinned or named by the code, no library has,
    no other part defines."""
    names = {n for (tt, n) in pins if tt == t} | code.get(t, set())
    return sorted(n for n in names if n not in lib.get(t, set()) and n not in others.get(t, set()))


# ---------------------------------------------------------------- ids
ids = [n for n in need("id") if ("id", n) in pins or n not in layout_ids]
values_file("ids.xml", [f'    <item type="id" name="{n}" />' for n in ids])

# ---------------------------------------------------------------- strings
GOOGLE = {
    "google_app_id": "1:123456789012:android:0123456789abcdef",
    "google_api_key": "AIza" + "SyPlaceholderKeyForLocalBuilds00000"[:35],
    "google_crash_reporting_api_key": "AIza" + "SyPlaceholderCrashKeyForLocalBuild0"[:35],
    "gcm_defaultSenderId": "123456789012",
    "project_id": "handset-local",
    "default_web_client_id": "123456789012-placeholder.apps.googleusercontent.com",
    "firebase_database_url": "https://handset-local.firebaseio.com",
    "google_storage_bucket": "handset-local.appspot.com",
    "facebook_app_id": "1234567890123456",
}
FORMATS = {
    "app_barcode_beauty_point": "%s",
    "review_notice_txt": "%d characters",
    "review_info_text_01": "구매내역 @건",
    "from_to_date": "%1$s ~ %2$s",
    "tracker_base_url": "http://localhost/tracker",
    "tracker_ga_collect_url": "collect",
    "tracker_applist_url": "applist",
    "app_name": "Handset",
}


def words(n):
    s = re.sub(r"([a-z0-9])([A-Z])", r"\1 \2", n).replace("_", " ").strip()
    s = re.sub(r"\s+", " ", s).lower()
    return (s[:1].upper() + s[1:]) if s else n


str_lines, gs_lines = [], []
for n in need("string"):
    if n in GOOGLE:
        gs_lines.append(f'    <string name="{n}" translatable="false">{escape(GOOGLE[n])}</string>')
    else:
        txt = FORMATS.get(n, words(n))
        str_lines.append(f'    <string name="{n}">{escape(txt)}</string>')
values_file("strings.xml", str_lines)
values_file("google-services.xml", gs_lines)

# ---------------------------------------------------------------- colours
PALETTE = ["#E91E63", "#3F51B5", "#009688", "#FF9800", "#795548", "#607D8B", "#9C27B0", "#4CAF50", "#2196F3", "#F44336",
           "#00BCD4", "#8BC34A", "#FF5722", "#673AB7", "#CDDC39", "#03A9F4"]


def colour(n):
    low = n.lower()
    m = re.search(r"([0-9a-fA-F]{6})$", n)
    if m and re.search(r"(color|point|_)", n[: m.start()] or "_"):
        return "#" + m.group(1).upper()
    m = re.search(r"color_?([0-9a-fA-F]{2})$", n)
    if m:
        return "#" + (m.group(1).upper() * 3)
    for k, v in (("transparent", "#00000000"), ("white", "#FFFFFF"), ("black", "#000000"), ("grey", "#9E9E9E"),
                 ("gray", "#9E9E9E"), ("red", "#D32F2F"), ("pink", "#EC407A"), ("green", "#388E3C"), ("blue", "#1976D2")):
        if k in low:
            return v
    return PALETTE[int(hashlib.md5(n.encode()).hexdigest(), 16) % len(PALETTE)]


used_colours = collections.Counter()
colour_lines = []
for n in need("color"):
    c = colour(n)
    if c in PALETTE and used_colours[c]:  # a free palette colour keeps hashed names apart
        free = [p for p in PALETTE if not used_colours[p]]
        c = free[0] if free else c
    used_colours[c] += 1
    colour_lines.append(f'    <color name="{n}">{c}</color>')
values_file("colors.xml", colour_lines)


def dimen(n):
    low = n.lower()
    m = re.search(r"(\d+)$", n)
    if "text" in low or "font" in low:
        return f"{m.group(1) if m else 14}sp"
    if m:
        return f"{m.group(1)}dp"
    for k, v in (("margin", "8dp"), ("padding", "8dp"), ("space", "4dp"), ("spacing", "4dp"), ("size", "64dp"), ("width", "72dp"),
                 ("height", "48dp")):
        if k in low:
            return v
    return "8dp"


values_file("dimens.xml", [f'    <dimen name="{n}">{dimen(n)}</dimen>' for n in need("dimen")])

# ---------------------------------------------------------------- styles
DIALOG_ITEMS = ['        <item name="windowNoTitle">true</item>', '        <item name="android:windowNoTitle">true</item>',
                '        <item name="android:windowIsFloating">true</item>']
TRANSPARENT = ['        <item name="android:windowBackground">@android:color/transparent</item>',
               '        <item name="android:backgroundDimEnabled">true</item>']
style_lines = ['    <style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar">',
               '        <item name="colorPrimary">#3F51B5</item>', '        <item name="colorPrimaryDark">#303F9F</item>',
               '        <item name="colorAccent">#E91E63</item>', "    </style>"]
for n in need("style"):
    if n == "AppTheme":
        continue
    low = n.lower()
    if "dialog" in low or "popup" in low:
        parent = "Theme.AppCompat.Light.Dialog"
        items = DIALOG_ITEMS + (TRANSPARENT if ("transparent" in low or "popup" in low) else [])
    elif re.match(r"^[A-Z]\d+[A-Z]_\d+$", n):  # text appearances such as B14O_100: size from the digits
        parent = "TextAppearance.AppCompat"
        size = re.match(r"^[A-Z](\d+)", n).group(1)
        items = [f'        <item name="android:textSize">{size}sp</item>',
                 '        <item name="android:textColor">#222222</item>']
    else:
        parent = "Theme.AppCompat.Light.NoActionBar"
        items = []
    style_lines.append(f'    <style name="{n}" parent="{parent}">')
    style_lines += items
    style_lines.append("    </style>")
values_file("styles.xml", style_lines)

# ---------------------------------------------------------------- arrays, integers
ARRAYS = {
    "arrInboxCategory": ["All", "Notice", "Event", "Benefit", "Community", "Review"],
    "purchase_place": ["Online mall", "Department store", "Road shop", "Duty free shop", "Other"],
    "purchase_store_code": ["Online mall", "Department store", "Road shop", "Duty free shop", "Other"],
    "beauty_room_sort": ["Latest", "Popular", "Comments"],
}
arr_lines = []
for n in need("array"):
    items = ARRAYS.get(n, [words(n) + " 1", words(n) + " 2"])
    arr_lines.append(f'    <string-array name="{n}">')
    arr_lines += [f"        <item>{escape(x)}</item>" for x in items]
    arr_lines.append("    </string-array>")
values_file("arrays.xml", arr_lines)
INTEGERS = {"gallery_span_count": 3, "items_per_row": 3}
values_file("integers.xml", [f'    <integer name="{n}">{INTEGERS.get(n, 1)}</integer>' for n in need("integer")])

# ---------------------------------------------------------------- drawables
SEL = re.compile(r"(check|select|toggle|radio|switch|_sel$|_on_off)", re.I)
for n in need("drawable"):
    c1 = colour(n)
    if SEL.search(n):
        c2 = PALETTE[(PALETTE.index(c1) + 5) % len(PALETTE)] if c1 in PALETTE else "#BDBDBD"
        body = (f'<selector {ANDROID_NS}>\n'
                f'    <item android:state_checked="true"><shape><solid android:color="{c1}" /></shape></item>\n'
                f'    <item android:state_selected="true"><shape><solid android:color="{c1}" /></shape></item>\n'
                f'    <item><shape><solid android:color="{c2}" /></shape></item>\n</selector>\n')
    else:
        body = (f'<shape {ANDROID_NS} android:shape="rectangle">\n    <solid android:color="{c1}" />\n'
                f'    <size android:width="24dp" android:height="24dp" />\n</shape>\n')
    out(f"drawable/{n}.xml", '<?xml version="1.0" encoding="utf-8"?>\n' + body)

# ---------------------------------------------------------------- anims
anims = sorted(set(need("anim")) | {n for n in anim_numbers.values() if n not in lib["anim"]})


def anim_body(n):
    low = n.lower()
    d = 300
    if any(k in low for k in ("hold", "stay", "none", "nothing", "no_change", "no_move")) and "fade" not in low:
        return f'<translate {ANDROID_NS} android:duration="{d}" android:fromXDelta="0" android:toXDelta="0" />'
    if "fade_in" in low or low.endswith("_in") and "fade" in low:
        return f'<alpha {ANDROID_NS} android:duration="{d}" android:fromAlpha="0.0" android:toAlpha="1.0" />'
    if "fade_out" in low:
        return f'<alpha {ANDROID_NS} android:duration="{d}" android:fromAlpha="1.0" android:toAlpha="0.0" />'
    if "zoom" in low or "pop" in low:
        a, b = ("0.8", "1.0") if low.endswith("in") else ("1.0", "0.8")
        return (f'<scale {ANDROID_NS} android:duration="{d}" android:fromXScale="{a}" android:toXScale="{b}" '
                f'android:fromYScale="{a}" android:toYScale="{b}" android:pivotX="50%" android:pivotY="50%" />')
    if "center_to_" in low or "_to_center" in low:
        side = "-100%" if "left" in low else "100%"
        a, b = (side, "0") if "_to_center" in low else ("0", side)
        return f'<translate {ANDROID_NS} android:duration="{d}" android:fromXDelta="{a}" android:toXDelta="{b}" />'
    entering = bool(re.search(r"(_in|in_|enter|open|_up$|slide_up|slide_in|center$|common_enter)", low)) and "out" not in low
    if re.search(r"(bottom|_up|up_|down)", low):
        if "down" in low:
            fy, ty = ("-100%", "0") if entering else ("0", "100%")
        else:
            fy, ty = ("100%", "0") if entering else ("0", "-100%")
        return f'<translate {ANDROID_NS} android:duration="{d}" android:fromYDelta="{fy}" android:toYDelta="{ty}" />'
    if "close" in low:
        return f'<translate {ANDROID_NS} android:duration="{d}" android:fromYDelta="0" android:toYDelta="100%" />'
    if "open" in low:
        return f'<translate {ANDROID_NS} android:duration="{d}" android:fromYDelta="100%" android:toYDelta="0" />'
    left = "left" in low and not ("to_right" in low or "toright" in low or "left_to" in low)
    if "center_to_right" in low or "to_right" in low or "toright" in low:
        left = False
    side = "-100%" if left else "100%"
    if "left_to_center" in low or "from_left" in low:
        side = "-100%"
    if entering:
        return f'<translate {ANDROID_NS} android:duration="{d}" android:fromXDelta="{side}" android:toXDelta="0" />'
    return f'<translate {ANDROID_NS} android:duration="{d}" android:fromXDelta="0" android:toXDelta="{side}" />'


for n in anims:
    out(f"anim/{n}.xml", '<?xml version="1.0" encoding="utf-8"?>\n' + anim_body(n) + "\n")

# ---------------------------------------------------------------- fonts
FONT_SRC = None
for cand in ("/usr/share/fonts/truetype/dejavu/DejaVuSansMono-Oblique.ttf", "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"):
    if os.path.exists(cand):
        FONT_SRC = cand
        break
if FONT_SRC is None:
    fonts = glob.glob("/usr/share/fonts/**/*.ttf", recursive=True)
    FONT_SRC = min(fonts, key=os.path.getsize) if fonts else None
for n in need("font"):
    p = os.path.join(RES, "font", n + ".ttf")
    if FONT_SRC is None:
        report["font not written (no TTF on this machine)"].append(n)
    elif not os.path.exists(p):
        os.makedirs(os.path.dirname(p), exist_ok=True)
        shutil.copyfile(FONT_SRC, p)
        written["font"] += 1
    EXPECT[p] = open(FONT_SRC, "rb").read() if FONT_SRC else None

# ---------------------------------------------------------------- xml (analytics tracker configs)
for n in need("xml"):
    out(f"xml/{n}.xml", '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
        '    <string name="ga_trackingId" translatable="false">UA-00000000-1</string>\n'
        '    <integer name="ga_sessionTimeout">300</integer>\n</resources>\n')

# ---------------------------------------------------------------- other types named by code
for t in sorted(code):
    if t not in ("anim", "array", "color", "dimen", "drawable", "font", "id", "integer", "layout", "string", "style", "xml"):
        report["R type named by code with no generator"].append(f"{t}: {sorted(code[t])[:10]}")

if args.list_mine:
    mine = []
    for p, text in sorted(EXPECT.items()):
        if text is None or not os.path.exists(p):
            continue
        disk = open(p, "rb").read()
        if disk == (text if isinstance(text, bytes) else text.encode("utf-8")):
            mine.append(p)
    open(args.list_mine, "w").write("\n".join(mine) + "\n")
print(f"pins: {len(pins)} {dict(collections.Counter(t for t, _ in pins))}")
print(f"app-defined: ids {len(ids)}, strings {len(str_lines)} + google {len(gs_lines)}, colors {len(need('color'))}, "
      f"dimens {len(need('dimen'))}, styles {len(need('style'))}, arrays {len(need('array'))}, integers {len(need('integer'))}, "
      f"drawables {len(need('drawable'))}, anims {len(anims)}, fonts {len(need('font'))}, xml {len(need('xml'))}, "
      f"layouts {len(done_layouts)} (aliases {len(alias_lines)})")
print(f"files written this run: {dict(written)}")
for k, v in report.items():
    print(f"{k}: {len(v)}")
    for x in v[:40]:
        print("   ", x)
