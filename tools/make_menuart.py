#!/usr/bin/env python3
"""Placeholder menu art: python3 tools/make_menuart.py OUTDIR -> OUTDIR/pack/*.

Every sprite is one plain colour: NAME.spr (DDImage chunks HD, FR, Ss, Ds: one sub-frame per frame, the frames
side by side in one image) + NAME.png, an indexed PNG with PLTE right after IHDR. COLOURS > 1 gives the palette
size the code patches (all entries the same colour). Plain .png names get the image alone."""
import os
import struct
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import respng

# name, frames (w, h) or count x (w, h), colour, palette colours
ART = [
	# menu02 + menu01 frame art
	("tbox.spr", [(164, 24)], 0x1E5AAA, 1),          # selected bar
	("tbox2.spr", [(164, 24)], 0x0C2850, 1),         # unselected bar
	("box_corners.spr", 4 * [(6, 6)], 0xC8C8C8, 1),
	("mbottom.spr", [(180, 20)], 0xB4B4B4, 1),       # soft-key bar (keys use black text)
	("marrows_lr.spr", 2 * [(8, 14)], 0xF0C800, 1),  # left / right arrows
	("mheader.spr", [(180, 30)], 0x0A6E32, 1),       # menu title bar
	("mbutton.spr", [(150, 26)], 0x1E5AAA, 1),       # menu button, selected
	("mbutton2.spr", [(150, 26)], 0x0C2850, 1),      # menu button
	("msoftarrow.spr", 2 * [(8, 10)], 0xF0C800, 1),  # soft-key scroll arrows (slots 15, 16)
	("mlineup.spr", 12 * [(10, 10)], 0x50A050, 1),   # line-up icons (slot 9)
	("mfatigue.spr", [(20, 4)], 0x40C040, 1),        # fatigue bar frame (slot 11)
	("mdigits.spr", 10 * [(6, 8)], 0xFFFFFF, 1),     # shirt digits (slot 13)
	("mrating.spr", 2 * [(4, 6)], 0xE0E040, 1),      # rating bar (slots 14, 55)
	("mflags.spr", 8 * [(24, 16)], 0x8080C0, 1),     # language flags / hexagon (slot 43)
	("mstadium.spr", 6 * [(120, 60)], 0x306030, 1),  # stadium pictures (slot 44)
	("mmedals.spr", 2 * [(16, 16)], 0xD4AF37, 1),    # medals (slots 45-47, 59)
	("mpitch.spr", [(120, 80)], 0x2E8B2E, 1),        # pitch (slot 48)
	("mtrack.spr", [(30, 30)], 0x8B4513, 1),         # running track tile (slot 49)
	("mboard.spr", [(100, 40)], 0x505050, 1),        # formation board (slot 50)
	("mmarkers.spr", 12 * [(8, 8)], 0xFFFFFF, 1),    # formation markers (slot 51)
	("mrain.spr", [(120, 60)], 0x8080FF, 1),         # rain overlay (slot 56)
	("mtrophy.spr", 16 * [(32, 32)], 0xD4AF37, 1),   # trophy gallery
	("mmyteam.spr", [(180, 320)], 0x102030, 1),      # My-Team background (slot 5)
	# palettes the code replaces
	("mshirt.png", [(30, 30)], 0xC0C0C0, 17),
	("teamselshirt.png", [(16, 16)], 0xC0C0C0, 13),
	("menuplayer_pg00.spr", 8 * [(16, 28)], 0xF0F0F0, 31),
	("menuplayer_pg01.spr", 8 * [(16, 28)], 0xF0F0F0, 31),
	("menuplayer_pg02.spr", 8 * [(16, 28)], 0xF0F0F0, 31),
	("menuplayer_pg03.spr", 8 * [(16, 28)], 0xF0F0F0, 31),
	("menuplayer_pg04.spr", 8 * [(16, 28)], 0xF0F0F0, 31),
	# /mlbNN.spr team badges: tools/make_teams.py
]


def chunk(name, data):
	return name.encode() + struct.pack("<H", len(data)) + data


def sprite(frames):
	"""DDImage sprite: short source/dest forms; dest = (w << 1, h << 1) = image 0."""
	src = b"".join(struct.pack("<HH", sum(w for w, _ in frames[:i]), 0) for i in range(len(frames)))
	dst = b"".join(struct.pack("<HH", w << 1, h << 1) for w, h in frames)
	return (b"SPR\0" + chunk("HD", struct.pack("<HHBB", len(frames), 0, 1, 0)) + chunk("FR", bytes([1] * len(frames)))
		+ chunk("Ss", src) + chunk("Ds", dst))


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	for name, frames, colour, colours in ART:
		w, h = sum(f[0] for f in frames), max(f[1] for f in frames)
		base = name[:-4]
		if name.endswith(".spr"):
			open(os.path.join(pack, name), "wb").write(sprite(frames))
		open(os.path.join(pack, base + ".png"), "wb").write(respng.indexed(w, h, [[0] * w] * h, [colour] * colours))


if __name__ == "__main__":
	main()
