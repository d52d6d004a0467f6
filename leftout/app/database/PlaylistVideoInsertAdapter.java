// Cut from src/main/java/app/database/PlaylistVideoInsertAdapter.java: R8-merged library internals (WorkManager entity binding), constructed by no app code; kept aside, not compiled.
            default:
                h_2 systemIdInfo = (h_2) obj;
                String workSpecId = systemIdInfo.a;
                if (workSpecId == null) {
                    statement.Y(1);
                } else {
                    statement.b(1, workSpecId);
                }
                // generation goes to index 2 and system_id to index 3, following the SystemIdInfo
                // column list.
                statement.k(2, systemIdInfo.b);
                statement.k(3, systemIdInfo.c);
                return;
