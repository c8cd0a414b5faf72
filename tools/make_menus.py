#!/usr/bin/env python3
"""Menu compiler: python3 tools/make_menus.py OUTDIR
compiles src/main/data/menus/menuNN.menu (+ menuNN-*.menu, appended) to OUTDIR/pack/menuNN.bin (layout: XMLMenuSystem.load/setMenu/draw).

Source language (one statement a line, '#' starts a comment, indentation nests):
  Values: numbers (12, 0x1F, -3), #RRGGBB colours, string constants of IStringConstants (TEXT_OK),
  names made by `define NAME VALUE`, and `coded N` (runtime text row N, id 0x8000|N).
  define NAME VALUE
  start MENU                            first menu of the system (header byte 16)
  resource SLOT FILE [PALETTEFILE]      m_resourceImages[SLOT] (packed names; '/' is added); others stay empty
  font N RESOURCESLOT                   font table entry N
  entity NAME TYPE ARGS... [hidden]     entity ids count up from 0 in order of definition
    sprite RES FRAME PAL | image RES PAL | bar RES REPEAT MAX PROGRESS PAL
    rect W H FILL BORDER [shadow=#RRGGBB] [alpha=N]      (alpha != 255: stippled)
    text W H STRING ARG FONT PAL                         one line, STRING + ARG
    block W H STRING ARG FONT PAL [fill=#RRGGBB]         wrapped text
    number DIGITS ZEROS FONT PAL VALUE | owner W H DRAWID [A B C D]   (onOwnerDraw)
    grid E*9 | hrep E E E | vrep E E E                   copies of named entities (same type)
  control NAME                          a control: its lines, indented:
    sel ENTITY.FIELD VALUE              parameter applied while the instance is selected
    NODE                                its template node, drawn at the instance's x, y
  menu ID [ID...]                       a menu (several ids: the same menu), then indented:
    keys LEFT RIGHT                     soft-key strings (TEXT_BLANK = none)
    keyfont F | keybar ENTITY | margin X Y | select N (selectable count; default: the items)
    work SLOT global G range R          work slot <-> global slot G (saved back by link/return/exit)
    work SLOT = VALUE range R           initial value; range R = inc/dec wrap
    scrollx|scrolly MAXINDEX VIEW POS... selection scroller (positions per selection)
    each on KEY ACTION                  an action added to every item of the menu
    NODE                                the root node
  Nodes (X Y W H relative to the parent; children and item lines indented below):
    box X Y W H [bg=E] [selbg=E] [fg=E] [scroll] [xscroll]   container (scroll: hide rows outside VIEW)
    show E X Y W H [left|right|centre] [pos=N]               entity leaf (pos: onPositionOverride id)
    item CONTROL X Y W H [define=N] [step=L,R]               selectable control instance
    place CONTROL X Y W H                                    the same, not selectable
  Item lines:
    set ENTITY.FIELD VALUE | set ENTITY.FIELD w SLOT | set ENTITY.FIELD canscroll
    on KEY ACTION [alt SLOT VALUE]      KEY: left right up down fire rsk select other
      ACTION: link M (store + go) | goto M | return (store + back) | back | inc SLOT | dec SLOT
              exit CODE (onExit) | global G V (g[G] = V); alt: value V when w[SLOT] == 0
  FIELD: vis res frame pal w h fill border shadow text arg font max repeat progress digits zeros
         value id a b c d, or @N for record byte N.
"""
import glob
import os
import re
import struct
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
KEYS = {"left": 0, "right": 1, "up": 2, "down": 3, "fire": 4, "rsk": 5, "select": 6, "lsk": 6, "other": 7}
ACTIONS = {"link": 0, "goto": 1, "return": 2, "back": 3, "inc": 4, "dec": 5, "exit": 6, "global": 7}
# entity type: (id, record length, {field: (record byte, size)})
COMMON = {"vis": (1, 1)}
TYPES = {
	"sprite": (1, 5, {"res": (2, 1), "frame": (3, 1), "pal": (4, 1)}),
	"image": (3, 4, {"res": (2, 1), "pal": (3, 1)}),
	"rect": (5, 15, {"w": (2, 1), "h": (3, 1), "fill": (4, 3), "border": (7, 3), "shadow": (10, 3), "flags": (13, 1), "alpha": (14, 1)}),
	"bar": (6, 10, {"res": (2, 1), "repeat": (3, 1), "max": (4, 1), "progress": (5, 4), "pal": (9, 1)}),
	"text": (7, 9, {"w": (2, 1), "h": (3, 1), "text": (4, 2), "arg": (6, 1), "font": (7, 1), "pal": (8, 1)}),
	"block": (8, 13, {"w": (2, 1), "h": (3, 1), "text": (4, 2), "arg": (6, 1), "font": (7, 1), "pal": (8, 1), "fill": (10, 3)}),
	"number": (12, 10, {"digits": (2, 1), "zeros": (3, 1), "font": (4, 1), "pal": (5, 1), "value": (6, 4)}),
	"owner": (16, 21, {"w": (2, 1), "h": (3, 1), "id": (4, 1), "a": (5, 4), "b": (9, 4), "c": (13, 4), "d": (17, 4)}),
	"grid": (4, 0, {}), "hrep": (10, 0, {}), "vrep": (11, 0, {}),
}


class MenuError(Exception):
	pass


def string_constants():
	src = open(os.path.join(ROOT, "src/main/java/com/ea/game/IStringConstants.java")).read()
	return {m.group(1): int(m.group(2)) for m in re.finditer(r"int\s+(\w+)\s*=\s*(-?\d+)\s*;", src)}


def be(v, n):
	return (v & ((1 << 8 * n) - 1)).to_bytes(n, "big")


class Compiler:
	def __init__(self, names):
		self.names = dict(names)
		self.start = 0
		self.resources = {}
		self.fonts = {}
		self.entities = {}     # name -> (id, type, record bytes)
		self.controls = {}     # name -> (index, record bytes)
		self.menus = {}        # id -> record bytes

	def value(self, tok):
		if tok.startswith("#"):
			return int(tok[1:], 16)
		if re.fullmatch(r"-?(0x[0-9a-fA-F]+|\d+)", tok):
			return int(tok, 0)
		if tok in self.names:
			return self.names[tok]
		raise MenuError("unknown value " + tok)

	def values(self, toks):
		out, i = [], 0
		while i < len(toks):
			if toks[i] == "coded":
				out.append(0x8000 | self.value(toks[i + 1]))
				i += 2
			else:
				out.append(self.value(toks[i]))
				i += 1
		return out

	def entity_id(self, name):
		if name == "none":
			return 255
		if name not in self.entities:
			raise MenuError("unknown entity " + name)
		return self.entities[name][0]

	# ---- entities
	def entity(self, toks):
		name, kind, rest = toks[0], toks[1], toks[2:]
		opts = dict(t.split("=", 1) for t in rest if "=" in t)
		vis = 0 if "hidden" in rest else 1
		args = self.values([t for t in rest if "=" not in t and t != "hidden"])
		tid = TYPES[kind][0]
		if kind in ("grid", "hrep", "vrep"):
			kids = [t for t in rest if t != "hidden"]
			if len(kids) != (9 if kind == "grid" else 3):
				raise MenuError(kind + " needs 9 / 3 entities")
			rec = bytes([tid, vis]) + b"".join(self.entities[k][2] for k in kids)
		elif kind == "sprite":
			rec = bytes([tid, vis] + args[:3])
		elif kind == "image":
			rec = bytes([tid, vis] + args[:2])
		elif kind == "rect":
			w, h, fill, border = args[:4]
			shadow = self.value(opts["shadow"]) if "shadow" in opts else None
			rec = bytes([tid, vis, w, h]) + be(fill, 3) + be(border, 3) + be(shadow or 0, 3)
			rec += bytes([0x80 if shadow is not None else 0, self.value(opts.get("alpha", "255"))])
		elif kind == "bar":
			res, rep, mx, prog, pal = args[:5]
			rec = bytes([tid, vis, res, rep, mx & 0xFF]) + be(prog, 4) + bytes([pal])
		elif kind in ("text", "block"):
			w, h, sid, arg, font, pal = args[:6]
			rec = bytes([tid, vis, w, h]) + be(sid, 2) + bytes([arg, font, pal])
			if kind == "block":
				rec += bytes([0]) + be(self.value(opts["fill"]) if "fill" in opts else 0xFFFFFE, 3)
		elif kind == "number":
			digits, zeros, font, pal, val = args[:5]
			rec = bytes([tid, vis, digits, zeros, font, pal]) + be(val, 4)
		elif kind == "owner":
			w, h, did = args[:3]
			rec = bytes([tid, vis, w, h, did]) + b"".join(be(v, 4) for v in (args[3:] + [0, 0, 0, 0])[:4])
		if name in self.entities:
			raise MenuError("entity defined twice: " + name)
		self.entities[name] = (len(self.entities), kind, rec)

	# ---- parameters and actions
	def param(self, toks):
		ent, field = toks[0].split(".")
		eid = self.entity_id(ent)
		kind = self.entities[ent][1]
		if field.startswith("@"):
			pos, size = int(field[1:]), 1
		else:
			pos, size = {**COMMON, **TYPES[kind][2]}[field]
		head = bytes([eid, pos - 1])
		if toks[1] == "w":
			return head + bytes([0x80 | size, self.value(toks[2])])
		if toks[1] == "canscroll":
			return head + bytes([0x40 | 1, 0])
		return head + bytes([size]) + be(self.values(toks[1:])[0], size)

	def params(self, lines):
		ps = [self.param(l[2:]) for l in lines]
		return bytes([len(ps)]) + b"".join(ps)

	def action(self, toks):
		key, act, rest = KEYS[toks[0]], toks[1], toks[2:]
		alt = None
		if "alt" in rest:
			i = rest.index("alt")
			alt = (self.value(rest[i + 1]), self.value(rest[i + 2]))
			rest = rest[:i]
		vals = [self.value(t) for t in rest]
		typ = ACTIONS[act]
		if act == "global":
			value, extra = vals[1], vals[0]
		else:
			value, extra = (vals[0] if vals else 0), None
		out = bytes([typ | key << 4 | (0x80 if alt else 0), value & 0xFF])
		if alt:
			out += bytes(alt)
		if extra is not None:
			out += bytes([extra])
		return out

	# ---- nodes
	def node(self, line, kids, ctx):
		toks = line[1:]
		kind = toks[0]
		opts = dict(t.split("=", 1) for t in toks if "=" in t)
		flags = [t for t in toks[1:] if "=" not in t]
		if kind in ("item", "place"):
			ctl = flags[0]
			x, y, w, h = (self.value(t) for t in flags[1:5])
		else:
			x, y, w, h = (self.value(t) for t in flags[(1 if kind == "show" else 0):][:4])
		geo = struct.pack("<HHHH", x, y, w, h)
		if kind == "box":
			t = 0
			extra = b""
			for key, bit in (("bg", 0x80), ("selbg", 0x40)):
				if key in opts:
					t |= bit
					extra += bytes([self.entity_id(opts[key])])
			if "scroll" in flags:
				t |= 0x20
				extra += b"\0"
			if "xscroll" in flags:
				t |= 0x10
			if "fg" in opts:
				t |= 0x08
				extra += bytes([self.entity_id(opts["fg"])])
			body = b"".join(self.node(k[0], k[1], ctx) for k in kids)
			return bytes([t]) + geo + bytes([len(kids)]) + extra + body
		if kind == "show":
			align = {"left": 0, "right": 1, "centre": 2}.get(next((f for f in flags[5:] if f in ("left", "right", "centre")), "left"))
			mode = align | self.value(opts.get("pos", "0")) << 2
			return bytes([2]) + geo + bytes([self.entity_id(flags[0]), mode])
		if kind in ("item", "place"):
			if ctl not in self.controls:
				raise MenuError("unknown control " + ctl)
			sets = [k[0] for k in kids if k[0][1] == "set"]
			ons = [k[0] for k in kids if k[0][1] == "on"]
			if len(sets) + len(ons) != len(kids):
				raise MenuError("an item holds only set / on lines")
			out = bytes([0x83 if kind == "item" else 3]) + geo + bytes([self.controls[ctl][0]]) + self.params(sets)
			if kind == "item":
				ctx["items"] += 1
				define = self.value(opts["define"]) if "define" in opts else 0xFF
				left, right = (self.value(v) for v in opts.get("step", "0,0").split(","))
				head = (define & 0xFF) << 24 | (right & 0x3F) << 18 | (left & 0x3F) << 12
				acts = b"".join(self.action(a[2:]) for a in ons + ctx.get("each", []))
				out += struct.pack("<I", head) + bytes([len(acts)]) + acts
			return out
		raise MenuError("unknown node " + kind)

	def control(self, name, kids):
		sels = [k[0] for k in kids if k[0][1] == "sel"]
		nodes = [k for k in kids if k[0][1] != "sel"]
		if len(nodes) != 1:
			raise MenuError("control %s needs one template node" % name)
		rec = b"\0" + self.params(sels) + self.node(nodes[0][0], nodes[0][1], {"items": 0})
		self.controls[name] = (len(self.controls), rec)

	def menu(self, mids, kids):
		keys, keyfont, keybar, margin, select = (9, 9), 0, 255, 0, None
		each = [k[0] for k in kids if k[0][1] == "each"]
		work, scroll, root = b"", {"scrollx": b"\0", "scrolly": b"\0"}, None
		for line, sub in kids:
			t = line[1:]
			if t[0] == "keys":
				keys = tuple(self.value(v) for v in t[1:3])
			elif t[0] == "keyfont":
				keyfont = self.value(t[1])
			elif t[0] == "keybar":
				keybar = self.entity_id(t[1])
			elif t[0] == "margin":
				margin = self.value(t[1]) | self.value(t[2]) << 4
			elif t[0] == "select":
				select = self.value(t[1])
			elif t[0] == "work":
				slot = self.value(t[1])
				rng = self.value(t[t.index("range") + 1]) if "range" in t else 0
				if t[2] == "global":
					work += struct.pack("<BBi", slot, 0x40 | rng, self.value(t[3]))
				else:
					work += struct.pack("<BBi", slot, rng, self.values([t[3]])[0])
			elif t[0] == "each":
				pass
			elif t[0] in scroll:
				v = [self.value(x) for x in t[1:]]
				body = struct.pack("<BH", v[0], v[1]) + b"".join(struct.pack("<H", p) for p in v[2:])
				scroll[t[0]] = bytes([len(body)]) + body
			else:
				ctx = {"items": 0, "each": [(0, "on") + e[3:] for e in each]}
				root = self.node(line, sub, ctx)
		if root is None:
			raise MenuError("menu has no root node")
		count = ctx["items"] if select is None else select
		head = bytes([keyfont, 0]) + struct.pack(">HH", *keys) + bytes([keybar, margin, count, len(work)])
		for mid in mids:
			self.menus[mid] = head + work + b"\0\0" + scroll["scrollx"] + scroll["scrolly"] + root

	# ---- file
	def compile(self, text):
		tree = parse(text)
		for line, kids in tree:
			t = line[1:]
			try:
				if t[0] == "define":
					self.names[t[1]] = self.values(t[2:])[0]
				elif t[0] == "start":
					self.start = self.value(t[1])
				elif t[0] == "resource":
					self.resources[self.value(t[1])] = ["/" + f.lstrip("/") for f in t[2:4]] + ["", ""][len(t[2:4]):]
				elif t[0] == "font":
					self.fonts[self.value(t[1])] = self.value(t[2])
				elif t[0] == "entity":
					self.entity(t[1:])
				elif t[0] == "control":
					self.control(t[1], kids)
				elif t[0] == "menu":
					self.menu([self.value(v) for v in t[1:]], kids)
				else:
					raise MenuError("unknown statement " + t[0])
			except (MenuError, KeyError, IndexError, ValueError, struct.error) as e:
				raise MenuError("line %d: %s: %s" % (line[0], " ".join(t), e))
		return self.binary()

	def binary(self):
		out = bytearray(18)
		# menus table: ids without a menu point at a blank menu
		blank = bytes([0, 0, 0, 9, 0, 9, 255, 0, 0, 0, 0, 0, 0, 0]) + bytes([0]) + struct.pack("<HHHH", 0, 0, 180, 320) + b"\0"
		count = max(self.menus) + 1
		tab = len(out)
		out += bytes(1 + 2 * count)
		out[tab] = count
		recs = {}
		for mid in range(count):
			rec = self.menus.get(mid, blank)
			if rec not in recs:
				recs[rec] = len(out)
				out += rec
			struct.pack_into("<H", out, tab + 1 + 2 * mid, recs[rec])
		ctab = len(out)
		out += bytes(2 * len(self.controls))
		for idx, rec in sorted(self.controls.values()):
			struct.pack_into("<H", out, ctab + 2 * idx, len(out))
			out += rec
		ents = sorted(self.entities.values())
		block = bytearray(2 * len(ents))
		for i, (_, _, rec) in enumerate(ents):
			struct.pack_into("<H", block, 2 * i, len(block))
			block += rec
		eoff = len(out)
		out += block
		foff = len(out)
		for n in range(max(self.fonts) + 1 if self.fonts else 0):
			out += bytes([self.fonts.get(n, 0)]) + bytes(5)
		roff = len(out)
		nres = max(self.resources) + 1 if self.resources else 0
		out += bytes([nres])
		for n in range(nres):
			f1, f2 = self.resources.get(n, ["", ""])
			out += f1.encode() + b"\0" + f2.encode() + b"\0\0"
		if len(out) >= 0x10000:
			raise MenuError("menu file over 64 KiB")
		struct.pack_into("<HHHHHHHH", out, 0, 0, tab, ctab, eoff, foff, foff, roff, 0)
		out[16] = self.start
		return bytes(out)


def parse(text):
	"""Lines -> tree of ((lineno, tok...), children) by indentation."""
	root = []
	stack = [(-1, root)]
	for n, raw in enumerate(text.splitlines(), 1):
		line = re.sub(r"(^|\s)#(?![0-9a-fA-F]{6}\b).*", "", raw)
		if not line.strip():
			continue
		ind = len(line) - len(line.lstrip())
		while stack[-1][0] >= ind:
			stack.pop()
		kids = []
		stack[-1][1].append(((n,) + tuple(line.split()), kids))
		stack.append((ind, kids))
	return root


def main():
	out = os.path.join(sys.argv[1], "pack")
	os.makedirs(out, exist_ok=True)
	names = string_constants()
	for src in sorted(glob.glob(os.path.join(ROOT, "src/main/data/menus/menu[0-9][0-9].menu"))):
		base = os.path.splitext(os.path.basename(src))[0]
		# a system's menus may be split: menuNN.menu, then menuNN-*.menu in name order
		parts = [src] + sorted(glob.glob(os.path.join(ROOT, "src/main/data/menus", base + "-*.menu")))
		try:
			data = Compiler(names).compile("\n".join(open(part).read() for part in parts))
		except MenuError as e:
			sys.exit("%s: %s" % (src, e))
		open(os.path.join(out, base + ".bin"), "wb").write(data)


if __name__ == "__main__":
	main()
