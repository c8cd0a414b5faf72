#!/usr/bin/env python3
"""Placeholder art and sounds: python3 tools/make_art.py OUTDIR -> OUTDIR/pack/*.

Every image is a plain single-colour rectangle of the size the code draws; the sounds are
short silent 8 kHz 8-bit mono WAVs (SoundClip picks the type from the first byte, 'R')."""
import os
import struct
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import respng

# name: (width, height, ARGB) -- logos are drawn on white (MainFrame.logoDraw)
IMAGES = {
	"logo0.png": (120, 60, 0xFF808080),
	"logo1.png": (120, 60, 0xFF606060),             # needs logo1b.png (copyright)
	"logo1b.png": (40, 12, 0xFF404040),
	"logo2.png": (120, 60, 0xFF404040),             # needs both splash logos
	"ea_logo_splash.png": (40, 40, 0xFF202020),
	"fifa13_splash_logo.png": (120, 30, 0xFF202020),
	"lmns.png": (180, 320, 0xFF000000),             # "rotate the phone" screen
	"stippleblock.png": (24, 24, 0x80000000),       # 24x24 tiles (XMLMenuSystem.shadedBackgroundDraw)
	"stippleblock2.png": (24, 24, 0x80000000),
}


def silent_wav(samples=800):
	fmt = struct.pack("<HHIIHH", 1, 1, 8000, 8000, 1, 8)
	return (b"RIFF" + struct.pack("<I", 4 + 8 + len(fmt) + 8 + samples) + b"WAVE"
		+ b"fmt " + struct.pack("<I", len(fmt)) + fmt + b"data" + struct.pack("<I", samples) + b"\x80" * samples)


def main():
	pack = os.path.join(sys.argv[1], "pack")
	os.makedirs(pack, exist_ok=True)
	for name, (w, h, argb) in IMAGES.items():
		open(os.path.join(pack, name), "wb").write(respng.solid(w, h, argb))
	for i in range(3):
		open(os.path.join(pack, "snd%d.wav" % i), "wb").write(silent_wav())


if __name__ == "__main__":
	main()
