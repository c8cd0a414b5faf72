#!/usr/bin/env python3
"""Bitmap fonts: python3 tools/make_fonts.py OUTDIR -> OUTDIR/pack/{fft,bigfont}.{png,rff} + fftpal.bin, bigfontpal.bin.

One 5x9 pixel font (7 rows above the baseline, 2 below) defined below as text rows ('#' = ink).
fft is the plain font; bigfont is the same glyphs bold and twice as tall. Each .png is a palette
atlas (PLTE right after IHDR: 0 transparent, 1 ink, 2 spare); each .rff is the FontLoader.loadFontChunk
layout with big-endian 16-bit fields (FlightUtils.readShort); the *pal.bin files are menu palette files
(8-byte header, bytes 4-5 = bytes per palette, little-endian; then RGB triplets)."""
import os
import struct
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import respng

GLYPHS = r"""
! ..#.. ..#.. ..#.. ..#.. ..#.. ..... ..#..
" .#.#. .#.#.
# .#.#. .#.#. ##### .#.#. ##### .#.#. .#.#.
$ ..#.. .#### #.#.. .###. ..#.# ####. ..#..
% ##..# ##..# ...#. ..#.. .#... #..## #..##
& .##.. #..#. #.#.. .#... #.#.# #..#. .##.#
' ..#.. ..#..
( ...#. ..#.. .#... .#... .#... ..#.. ...#.
) .#... ..#.. ...#. ...#. ...#. ..#.. .#...
* ..... ..#.. #.#.# .###. #.#.# ..#..
+ ..... ..#.. ..#.. ##### ..#.. ..#..
, ..... ..... ..... ..... ..... .##.. .##.. ..#.. .#...
- ..... ..... ..... #####
. ..... ..... ..... ..... ..... .##.. .##..
/ ....# ....# ...#. ..#.. .#... #.... #....
0 .###. #...# #..## #.#.# ##..# #...# .###.
1 ..#.. .##.. ..#.. ..#.. ..#.. ..#.. .###.
2 .###. #...# ....# ...#. ..#.. .#... #####
3 ##### ...#. ..#.. ...#. ....# #...# .###.
4 ...#. ..##. .#.#. #..#. ##### ...#. ...#.
5 ##### #.... ####. ....# ....# #...# .###.
6 ..##. .#... #.... ####. #...# #...# .###.
7 ##### ....# ...#. ..#.. .#... .#... .#...
8 .###. #...# #...# .###. #...# #...# .###.
9 .###. #...# #...# .#### ....# ...#. .##..
: ..... .##.. .##.. ..... .##.. .##..
; ..... .##.. .##.. ..... .##.. .##.. ..#.. .#...
< ...#. ..#.. .#... #.... .#... ..#.. ...#.
= ..... ..... ##### ..... #####
> .#... ..#.. ...#. ....# ...#. ..#.. .#...
? .###. #...# ....# ...#. ..#.. ..... ..#..
@ .###. #...# ....# .##.# #.#.# #.#.# .###.
A .###. #...# #...# ##### #...# #...# #...#
B ####. #...# #...# ####. #...# #...# ####.
C .###. #...# #.... #.... #.... #...# .###.
D ###.. #..#. #...# #...# #...# #..#. ###..
E ##### #.... #.... ####. #.... #.... #####
F ##### #.... #.... ####. #.... #.... #....
G .###. #...# #.... #.### #...# #...# .####
H #...# #...# #...# ##### #...# #...# #...#
I .###. ..#.. ..#.. ..#.. ..#.. ..#.. .###.
J ..### ...#. ...#. ...#. ...#. #..#. .##..
K #...# #..#. #.#.. ##... #.#.. #..#. #...#
L #.... #.... #.... #.... #.... #.... #####
M #...# ##.## #.#.# #.#.# #...# #...# #...#
N #...# #...# ##..# #.#.# #..## #...# #...#
O .###. #...# #...# #...# #...# #...# .###.
P ####. #...# #...# ####. #.... #.... #....
Q .###. #...# #...# #...# #.#.# #..#. .##.#
R ####. #...# #...# ####. #.#.. #..#. #...#
S .#### #.... #.... .###. ....# ....# ####.
T ##### ..#.. ..#.. ..#.. ..#.. ..#.. ..#..
U #...# #...# #...# #...# #...# #...# .###.
V #...# #...# #...# #...# #...# .#.#. ..#..
W #...# #...# #...# #.#.# #.#.# #.#.# .#.#.
X #...# #...# .#.#. ..#.. .#.#. #...# #...#
Y #...# #...# .#.#. ..#.. ..#.. ..#.. ..#..
Z ##### ....# ...#. ..#.. .#... #.... #####
[ .###. .#... .#... .#... .#... .#... .###.
\ #.... #.... .#... ..#.. ...#. ....# ....#
] .###. ...#. ...#. ...#. ...#. ...#. .###.
^ ..#.. .#.#. #...#
_ ..... ..... ..... ..... ..... ..... #####
` .#... ..#..
a ..... ..... .###. ....# .#### #...# .####
b #.... #.... #.##. ##..# #...# #...# ####.
c ..... ..... .###. #.... #.... #...# .###.
d ....# ....# .##.# #..## #...# #...# .####
e ..... ..... .###. #...# ##### #.... .###.
f ..##. .#..# .#... ###.. .#... .#... .#...
g ..... ..... .#### #...# #...# #...# .#### ....# .###.
h #.... #.... #.##. ##..# #...# #...# #...#
i ..#.. ..... .##.. ..#.. ..#.. ..#.. .###.
j ...#. ..... ..##. ...#. ...#. ...#. ...#. #..#. .##..
k #.... #.... #..#. #.#.. ##... #.#.. #..#.
l .##.. ..#.. ..#.. ..#.. ..#.. ..#.. .###.
m ..... ..... ##.#. #.#.# #.#.# #.#.# #.#.#
n ..... ..... #.##. ##..# #...# #...# #...#
o ..... ..... .###. #...# #...# #...# .###.
p ..... ..... ####. #...# #...# #...# ####. #.... #....
q ..... ..... .#### #...# #...# #...# .#### ....# ....#
r ..... ..... #.##. ##..# #.... #.... #....
s ..... ..... .###. #.... .###. ....# ####.
t .#... .#... ###.. .#... .#... .#..# ..##.
u ..... ..... #...# #...# #...# #..## .##.#
v ..... ..... #...# #...# #...# .#.#. ..#..
w ..... ..... #...# #...# #.#.# #.#.# .#.#.
x ..... ..... #...# .#.#. ..#.. .#.#. #...#
y ..... ..... #...# #...# #...# #...# .#### ....# .###.
z ..... ..... ##### ...#. ..#.. .#... #####
{ ...## ..#.. ..#.. ##... ..#.. ..#.. ...##
| ..#.. ..#.. ..#.. ..#.. ..#.. ..#.. ..#..
} ##... ..#.. ..#.. ...## ..#.. ..#.. ##...
~ ..... ..... .#... #.#.# ...#.
"""

ROWS, ABOVE = 9, 7                       # glyph rows, rows above the baseline
INK = 0x000000
PNG_PALETTE = [0xFFFFFF, INK, 0x808080]  # 0 transparent, 1 ink, 2 spare (last entry: left alone by setupMagicFontPal)
# palette files: ink colour per palette (entries 0 and 2 keep the PNG's colours)
FFT_INKS = [0x000000, 0xFFFFFF, 0x20C020, 0xE02020, 0xFFE000, 0xFFFFFF, 0x808080]   # SMALLFONT_* 0-6
BIG_INKS = [0x000000, 0xFFFFFF, 0xFFE000]                                           # BIGFONT_* 0-2


def parse():
	glyphs = {" ": [[0] * 5 for _ in range(ROWS)]}
	for line in GLYPHS.strip("\n").split("\n"):
		rows = line[2:].split()
		rows += ["....."] * (ROWS - len(rows))
		glyphs[line[0]] = [[1 if c == "#" else 0 for c in r] for r in rows]
	return glyphs


def scale(g, bold, sy):
	w = len(g[0]) + (1 if bold else 0)
	out = []
	for row in g:
		r = [row[x] if x < len(row) else 0 for x in range(w)]
		if bold:
			r = [r[x] | (r[x - 1] if x > 0 else 0) for x in range(w)]
		out += [r] * sy
	return out


def build(glyphs, bold, sy, leading, space):
	"""-> (atlas png bytes, rff bytes)"""
	cells = {c: scale(g, bold, sy) for c, g in glyphs.items()}
	cw, ch = len(cells["A"][0]) + 1, len(cells["A"]) + 1
	chars = sorted(cells)
	per_row = 16
	aw, ah = per_row * cw, ((len(chars) + per_row - 1) // per_row) * ch
	assert aw <= 256 and ah <= 256           # part source x, y are bytes
	pixels = [[0] * aw for _ in range(ah)]
	codes, offsets, data, parts = [], [], b"", 0
	for i, c in enumerate(chars):
		g = cells[c]
		ax, ay = (i % per_row) * cw, (i // per_row) * ch
		for y, row in enumerate(g):
			for x, v in enumerate(row):
				pixels[ay + y][ax + x] = v
		cols = [x for x in range(len(g[0])) if any(r[x] for r in g)]
		codes.append(ord(c))
		offsets.append(len(data))
		if not cols:
			data += bytes([space, 0])
			continue
		x0, x1 = cols[0], cols[-1]
		h = len(g)
		# part: srcX, srcY, dstX, dstY (bottom edge above the baseline), w, h
		data += bytes([x1 - x0 + 1, 1]) + struct.pack(">BBbbBB", ax + x0, ay, 0, -(ROWS - ABOVE) * sy, x1 - x0 + 1, h)
		parts += 1
	rff = struct.pack(">BBBbBBBBHH", 33, 1, 2, leading, ABOVE * sy, (ROWS - ABOVE) * sy, space, 1, len(chars), parts)
	rff += struct.pack(">%dH" % len(codes), *codes) + struct.pack(">%dH" % len(offsets), *offsets) + data
	return respng.indexed(aw, ah, pixels, PNG_PALETTE, transparent=0), rff


def palette_file(inks):
	stride = 3 * len(PNG_PALETTE)
	out = struct.pack("<4sH2s", b"PAL ", stride, b"\0\0")
	for ink in inks:
		out += b"".join(struct.pack(">I", c)[1:] for c in [PNG_PALETTE[0], ink, PNG_PALETTE[2]])
	return out


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	glyphs = parse()
	for name, bold, sy, leading, space, inks in (("fft", False, 1, 1, 3, FFT_INKS), ("bigfont", True, 2, 2, 4, BIG_INKS)):
		png, rff = build(glyphs, bold, sy, leading, space)
		open(os.path.join(pack, name + ".png"), "wb").write(png)
		open(os.path.join(pack, name + ".rff"), "wb").write(rff)
		open(os.path.join(pack, name + "pal.bin"), "wb").write(palette_file(inks))


if __name__ == "__main__":
	main()
